/*
 * Drives ScanActivity through Robolectric's camera. The scanner opens from the main screen's scan
 * row and asks for camera permission with its description panel shown, and the panel hides once
 * the answer arrives. A denial shows a toast and closes the scanner with no result. A grant lets
 * the test hand the preview a surface and feed an NV21 frame holding a QR code until the scanner
 * finishes. The decoded text then returns to MainActivity through the stored start intent and
 * appears as a toast.
 */
package com.norreren.bledevicesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Scanning a code from the main screen, through Robolectric's camera. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private static final String CAMERA = Manifest.permission.CAMERA;

    private MainActivity main;
    /**
     * Keeps the start intent so that receiveResult can route the scanner's result back to
     * MainActivity's onActivityResult.
     */
    private Intent scanIntent;

    /** Opens the scanner from the main screen's row; it asks for the camera with its panel shown. */
    private ScanActivity openScan() {
        main = TestScreens.openMain();
        main.findViewById(R.id.ll_scan).performClick();
        // Reading the intent from the started-for-result queue confirms the row starts the scanner
        // with a request code, not with a plain start.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        scanIntent = started.intent;
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        assertEquals(CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.ll_des).getVisibility());
        return scan;
    }

    private static void answer(ScanActivity scan, int grant) {
        // Passes the permission answer directly with request code 100 and a single result for the
        // camera.
        scan.onRequestPermissionsResult(100, new String[]{CAMERA}, new int[]{grant});
        assertEquals(View.GONE, scan.findViewById(R.id.ll_des).getVisibility());
    }

    @Test
    public void deniedCameraToastsAndClosesWithoutResult() {
        ScanActivity scan = openScan();
        answer(scan, PackageManager.PERMISSION_DENIED);
        assertEquals("需要相机权限以进行扫码", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
        // RESULT_CANCELED with no intent means MainActivity shows no toast.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
        assertNull(shadowOf(scan).getResultIntent());
    }

    @Test
    public void backIconCloses() {
        ScanActivity scan = openScan();
        scan.findViewById(R.id.iv_back).performClick();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void grantedCameraDecodesOneCodeAndMainScreenShowsIt() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera 0, so the scanner finds a camera to open under
        // Robolectric.
        ShadowCamera.addCameraInfo(0, info);
        ScanActivity scan = openScan();
        // Grants the permission on the application as well as answering the request, so any later
        // permission check also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        answer(scan, PackageManager.PERMISSION_GRANTED);

        // The phone's compositor would hand the preview a surface; here the test does.
        DecoratedBarcodeView scanner = scan.findViewById(R.id.barcode_scanner);
        BarcodeView barcodeView = scanner.getBarcodeView();
        TextureView texture = (TextureView) barcodeView.getChildAt(0);
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        // No compositor runs under Robolectric, so the test calls the surface listener itself to
        // start the preview.
        texture.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(surface, texture.getWidth(), texture.getHeight());
        // Polls for up to 500 × 20 ms, about 10 seconds, until the camera has opened and a preview
        // size is known, idling the main looper each time.
        for (int i = 0; i < 500 && barcodeView.getPreviewSize() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // An NV21 frame whose luminance plane holds a QR code in the middle of the view finder.
        Size size = barcodeView.getPreviewSize();
        // Sizes the frame as NV21: a full luminance plane of width × height, plus half that again
        // for the interleaved chroma. For example, 640 × 480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        // Luminance 255 makes the background white. Chroma 128 is the neutral midpoint, so only
        // the luminance plane carries the code.
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        // Makes the code half the shorter side and centres it. For 640 × 480 that is side 240,
        // left 200 and top 120.
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix code = new QRCodeWriter().encode("BLE-4711", BarcodeFormat.QR_CODE, side, side);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // Writes each dark module as luminance 0 at row-major index (top + y) × width
                    // + left + x.
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        // Reaches the underlying Camera through reflection, so the test can push frames through
        // its shadow's preview callback.
        Object cameraManager = ReflectionHelpers.getField(barcodeView.getCameraInstance(), "cameraManager");
        ShadowCamera camera = Shadow.extract(ReflectionHelpers.getField(cameraManager, "camera"));
        // Feeds the same frame up to 200 times, 50 ms apart. It stops as soon as the scanner
        // finishes after a decode.
        for (int i = 0; i < 200 && !scan.isFinishing(); i++) {
            camera.invokePreviewCallback(frame);
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        assertTrue(scan.isFinishing());
        // The status view shows the decoded text before the scanner closes.
        assertEquals("BLE-4711", scanner.getStatusView().getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("BLE-4711", result.getStringExtra("SCAN_RESULT"));

        // Delivers the scanner's result to the main screen as the system would. It arrives under
        // SCAN_REQUEST_CODE and is shown as a toast.
        shadowOf(main).receiveResult(scanIntent, Activity.RESULT_OK, result);
        assertEquals("BLE-4711", ShadowToast.getTextOfLatestToast());
    }
}
