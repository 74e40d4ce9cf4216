/*
 * Two-button dialog on the dialog_shake layout. Confirm only closes it. Cancel first calls
 * onCancelClick on the optional BluetoothDialogCallback and then closes it. Window setup comes
 * from BaseDialogFragment, with a 0.6 dim.
 */
package com.norreren.bledevicesapp.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norreren.bledevicesapp.R;

public class ShakeDialogFragment extends BaseDialogFragment {
    // 回调接口
    public interface BluetoothDialogCallback {
        void onConfirmClick();
        void onCancelClick();
    }

    private BluetoothDialogCallback callback;

    public static ShakeDialogFragment newInstance() {
        return new ShakeDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_shake;
    }

    @Override
    protected void initView(View view) {
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);

        // Confirm just dismisses; the callback is not used on this path.
        btnConfirm.setOnClickListener(v -> {
            dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            // The null check lets the dialog work without setCallback. The listener runs before
            // dismissal begins.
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
    public ShakeDialogFragment setCallback(BluetoothDialogCallback callback) {
        // Returns this for chaining. The listener is not kept across recreation of the fragment.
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
