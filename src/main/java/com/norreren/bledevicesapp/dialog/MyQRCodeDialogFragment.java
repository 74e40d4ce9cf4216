/*
 * Shows the value from MacAddressUtil.getAuthCode as a 400 × 400 pixel QR code bitmap built with
 * zxing's BarcodeEncoder. If the lookup or the encoding throws, the exception is caught and the
 * image view keeps whatever the layout gave it.
 */
package com.norreren.bledevicesapp.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.norreren.bledevicesapp.R;
import com.norreren.bledevicesapp.utils.MacAddressUtil;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class MyQRCodeDialogFragment extends BaseDialogFragment {

    public static MyQRCodeDialogFragment newInstance() {
        return new MyQRCodeDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_my_qr_code;
    }

    @Override
    protected void initView(View view) {
        // Catching Exception covers the encoder's checked WriterException and any runtime failure,
        // so the dialog still opens without an image.
        try {
            String authCode = MacAddressUtil.getAuthCode();
            ImageView ivQRCode = view.findViewById(R.id.iv_qr_code);

            BarcodeEncoder encoder = new BarcodeEncoder();
            // Width and height are raw pixels, not density-independent units, so the bitmap's
            // physical size differs between screens.
            Bitmap qrCode = encoder.encodeBitmap(
                    authCode,
                    BarcodeFormat.QR_CODE,
                    400,
                    400
            );
            ivQRCode.setImageBitmap(qrCode);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected int getDialogAnimationRes() {
        return R.style.DialogAnimation;
    }

    /**
     * 可以自定义背景透明度
     */
    @Override
    protected float getDimAmount() {
        return 0.6f; // 半透明背景
    }
}
