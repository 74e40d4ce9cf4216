/*
 * Hosts a camera barcode scanner that decodes one code and returns its text to the calling
 * activity as the SCAN_RESULT extra with RESULT_OK. onCreate wires up the DecoratedBarcodeView and
 * then checks the camera permission. Scanning starts only once that permission is held, either at
 * once or after the request returns in onRequestPermissionsResult. The camera follows the activity
 * lifecycle through resume and pause. The isScanDone flag lets only the first decoded result
 * through before the activity closes a second later.
 */
package com.norreren.bledevicesapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.List;

public class ScanActivity extends AppCompatActivity {
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;

    private DecoratedBarcodeView barcodeView;

    /**
     * Set on the first accepted result and never reset, so any later callback before the activity
     * finishes is ignored and setResult runs only once.
     */
    private boolean isScanDone = false; // 添加一个标志位

    private View llDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);


        llDes = findViewById(R.id.ll_des);
        barcodeView = findViewById(R.id.barcode_scanner);
        // 设置支持所有常见的一维码和二维码格式
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory());

        barcodeView.initializeFromIntent(getIntent());

        // Clears the view's default prompt; the decoded text replaces it after a successful scan.
        barcodeView.setStatusText("");

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });

        checkCameraPermission();
    }

    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 权限未授予，请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST_CODE);
            // The explanation panel is visible only while the system permission dialog is pending;
            // onRequestPermissionsResult hides it again whatever the answer.
            llDes.setVisibility(View.VISIBLE);
        } else {
            // 权限已授予，开始扫码
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            llDes.setVisibility(View.GONE);
            // An empty grantResults array, as when the request is interrupted, is treated like a
            // denial. The toast shows and the activity finishes without setting a result, so the
            // caller gets the default canceled result.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，开始扫码
                startScan();
            } else {
                // 权限被拒绝
                Toast.makeText(this, "需要相机权限以进行扫码", Toast.LENGTH_SHORT).show();
                finish(); // 关闭扫码界面
            }
        }
    }

    private void startScan() {
        // decodeSingle delivers one result and then stops decoding, so scanning is not restarted
        // here; isScanDone still guards against a second delivery.
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (result == null || isScanDone) {
                    // 如果扫描结果为空，或者扫描已经完成，忽略这次结果
                    return;
                }

                // 标记扫描已经完成
                isScanDone = true;

                // Shows the decoded text on the status line during the one-second pause before
                // closing, so the user sees what was read.
                barcodeView.setStatusText(result.getText());
                Intent resultIntent = new Intent();
                resultIntent.putExtra("SCAN_RESULT", result.getText());
                setResult(RESULT_OK, resultIntent);
                // finish is posted 1000 ms later on the view's queue; the result is already set,
                // so the caller receives it when the activity closes.
                barcodeView.postDelayed(() -> finish(),1000);
            }

            @Override
            public void possibleResultPoints(@NonNull List<ResultPoint> resultPoints) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is resumed with every onResume and released in onPause, so the activity does
        // not hold it while in the background.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
