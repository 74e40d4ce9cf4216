/*
 * Two-button dialog on the dialog_bluetooth layout. Each button forwards to its method on the
 * optional BluetoothDialogCallback, onConfirmClick or onCancelClick, and then dismisses. Callers
 * build it with newInstance, chain setCallback and display it through BaseDialogFragment.show.
 */
package com.norreren.bledevicesapp.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norreren.bledevicesapp.R;

public class BluetoothDialogFragment extends BaseDialogFragment {
    // 回调接口
    public interface BluetoothDialogCallback {
        void onConfirmClick();
        void onCancelClick();
    }

    private BluetoothDialogCallback callback;

    public static BluetoothDialogFragment newInstance() {
        return new BluetoothDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_bluetooth;
    }

    @Override
    protected void initView(View view) {
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);

        btnConfirm.setOnClickListener(v -> {
            // The callback runs before dismiss. With no callback set, both buttons simply close
            // the dialog.
            if (callback != null) {
                callback.onConfirmClick();
            }
            dismiss();
        });

        btnCancel.setOnClickListener(v -> {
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
    public BluetoothDialogFragment setCallback(BluetoothDialogCallback callback) {
        // Returns this so the setup can be chained. The listener is not kept in arguments, so a
        // recreated fragment has none.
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
