/*
 * Two-button dialog on the dialog_automatic_code layout. Confirm only closes it. Cancel first
 * notifies the optional BluetoothDialogCallback through onCancelClick and then closes it.
 */
package com.norreren.bledevicesapp.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norreren.bledevicesapp.R;

public class AutomaticCodeSendingDialogFragment extends BaseDialogFragment {
    // 回调接口
    public interface BluetoothDialogCallback {
        void onConfirmClick();
        void onCancelClick();
    }

    private BluetoothDialogCallback callback;

    public static AutomaticCodeSendingDialogFragment newInstance() {
        return new AutomaticCodeSendingDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_automatic_code;
    }

    @Override
    protected void initView(View view) {
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);

        // Confirm only dismisses; the callback is not consulted on this path.
        btnConfirm.setOnClickListener(v -> {
            dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            // The null check lets the dialog be shown without setCallback. The listener runs
            // before dismissal begins.
            if (callback != null) {
                callback.onCancelClick();
            }
            dismiss();
        });
    }

    @Override
    protected int getDialogAnimationRes() {
        return R.style.DialogAnimation;
    }

    /**
     * 设置回调
     */
    public AutomaticCodeSendingDialogFragment setCallback(BluetoothDialogCallback callback) {
        // Returns this for chaining. The callback lives only in this field and is not restored if
        // the fragment is recreated.
        this.callback = callback;
        return this;
    }

    /**
     * 可以自定义背景透明度
     */
    @Override
    protected float getDimAmount() {
        return 0.6f; // 半透明背景
    }
}
