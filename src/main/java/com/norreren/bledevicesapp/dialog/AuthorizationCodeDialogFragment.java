/*
 * Dialog that shows the value from MacAddressUtil.getAuthCode in a text view, using the shared
 * window setup of BaseDialogFragment with its own animation and a 0.6 dim.
 */
package com.norreren.bledevicesapp.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norreren.bledevicesapp.R;
import com.norreren.bledevicesapp.utils.MacAddressUtil;

public class AuthorizationCodeDialogFragment extends BaseDialogFragment {
    // 回调接口
    public interface BluetoothDialogCallback {
        void onConfirmClick();
        void onCancelClick();
    }

    private BluetoothDialogCallback callback;

    public static AuthorizationCodeDialogFragment newInstance() {
        return new AuthorizationCodeDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_authorization_code;
    }

    /**
     * Called from BaseDialogFragment.onCreateView, so the code is read again every time the view
     * is inflated.
     */
    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_auth_code)).setText(MacAddressUtil.getAuthCode());
    }

    @Override
    protected int getDialogAnimationRes() {
        return R.style.DialogAnimation;
    }

    /**
     * 设置回调
     */
    public AuthorizationCodeDialogFragment setCallback(BluetoothDialogCallback callback) {
        // Returns this so newInstance().setCallback(...).show(...) can be chained. The listener is
        // held only in a field, so it is gone if the system recreates the fragment.
        this.callback = callback;
        return this;
    }

    /**
     * 可以自定义背景透明度
     */
    @Override
    protected float getDimAmount() {
        // Overrides the base default of 0.5, making the backdrop slightly darker.
        return 0.6f; // 半透明背景
    }
}
