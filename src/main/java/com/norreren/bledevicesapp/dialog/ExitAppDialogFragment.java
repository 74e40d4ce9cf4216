/*
 * Exit confirmation on the dialog_exit layout. Confirm dismisses the dialog and finishes the host
 * activity. Cancel notifies the optional BluetoothDialogCallback through onCancelClick and then
 * closes the dialog.
 */
package com.norreren.bledevicesapp.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norreren.bledevicesapp.R;

public class ExitAppDialogFragment extends BaseDialogFragment {
    // 回调接口
    public interface BluetoothDialogCallback {
        void onConfirmClick();
        void onCancelClick();
    }

    private BluetoothDialogCallback callback;

    public static ExitAppDialogFragment newInstance() {
        return new ExitAppDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_exit;
    }

    @Override
    protected void initView(View view) {
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);

        btnConfirm.setOnClickListener(v -> {
             dismiss();
            // Finishing the host activity closes the screen that showed the dialog; the callback
            // is not consulted on this path.
            getActivity().finish();
        });

        btnCancel.setOnClickListener(v -> {
            // The null check allows use without setCallback; the listener runs before dismissal.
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
    public ExitAppDialogFragment setCallback(BluetoothDialogCallback callback) {
        // Returns this for chaining. The listener is not restored after recreation.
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
