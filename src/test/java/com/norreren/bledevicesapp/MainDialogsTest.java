/*
 * Opens each dialog through its main-screen row with TestScreens.openDialog, which finds the
 * dialog by a tag equal to its simple class name. The authorization code and QR tests compare
 * against MacAddressUtil.getAuthCode, so the dialogs must show this installation's stored code.
 * The name tests go through SPUtil and the main screen's four name views. They check that
 * confirming saves only fields that are not empty and that the main screen reloads the names. The
 * button tests record callbacks with TestScreens.Calls and expect each click to close the dialog.
 */
package com.norreren.bledevicesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norreren.bledevicesapp.dialog.AuthorizationCodeDialogFragment;
import com.norreren.bledevicesapp.dialog.AutomaticCodeSendingDialogFragment;
import com.norreren.bledevicesapp.dialog.BaseDialogFragment;
import com.norreren.bledevicesapp.dialog.BluetoothDialogFragment;
import com.norreren.bledevicesapp.dialog.EditNameDialogFragment;
import com.norreren.bledevicesapp.dialog.ExitAppDialogFragment;
import com.norreren.bledevicesapp.dialog.MyQRCodeDialogFragment;
import com.norreren.bledevicesapp.dialog.ShakeDialogFragment;
import com.norreren.bledevicesapp.utils.MacAddressUtil;
import com.norreren.bledevicesapp.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Consumer;

/** The dialogs that the main screen's rows open. */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest {
    private MainActivity main;
    private final TestScreens.Calls calls = new TestScreens.Calls();

    @Before
    public void openMain() {
        main = TestScreens.openMain();
    }

    @Test
    public void authorizationCodeIsThisInstallationsAndStays() {
        AuthorizationCodeDialogFragment dialog =
                TestScreens.openDialog(main, R.id.ll_authorizationcode, AuthorizationCodeDialogFragment.class);
        String code = ((TextView) dialog.requireView().findViewById(R.id.tv_auth_code)).getText().toString();
        // Expects exactly 12 uppercase hex digits: the six random bytes stored with colons, which
        // getAuthCode strips out.
        assertTrue(code, code.matches("[0-9A-F]{12}"));
        assertEquals(code, MacAddressUtil.getAuthCode());
        // Expects a dim amount of 0.6 rather than the 0.5 every dialog gets by default, so this
        // dialog sets its own.
        assertEquals(0.6f, dialog.requireDialog().getWindow().getAttributes().dimAmount, 0f);
        // The next launch reads it back from the stored preferences.
        SPUtil.init(RuntimeEnvironment.getApplication());
        // Re-initialising SPUtil stands in for a new process. The same code coming back shows it
        // was stored, not generated again.
        assertEquals(code, MacAddressUtil.getAuthCode());
    }

    @Test
    public void myQrCodeDecodesToTheAuthorizationCode() throws Exception {
        MyQRCodeDialogFragment dialog = TestScreens.openDialog(main, R.id.layoutAuthCode, MyQRCodeDialogFragment.class);
        ImageView image = dialog.requireView().findViewById(R.id.iv_qr_code);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(400, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
        int[] pixels = new int[400 * 400];
        bitmap.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        // Decodes the drawn 400 by 400 bitmap with ZXing. The QR image must carry the same string
        // the code dialog shows.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)));
        assertEquals(MacAddressUtil.getAuthCode(), new QRCodeReader().decode(binary).getText());
    }

    /**
     * Fills only the first texts.length fields. The others keep what the dialog loaded, so
     * openNames() with no arguments shows the stored names unchanged.
     */
    private EditNameDialogFragment openNames(String... texts) {
        EditNameDialogFragment dialog = TestScreens.openDialog(main, R.id.ll_name, EditNameDialogFragment.class);
        int[] fields = {R.id.et_name_1, R.id.et_name_2, R.id.et_name_3, R.id.et_name_4};
        for (int i = 0; i < texts.length; i++) {
            ((EditText) dialog.requireView().findViewById(fields[i])).setText(texts[i]);
        }
        return dialog;
    }

    private String shownName(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmSavesNonEmptyNamesAndMainScreenShowsThem() {
        TestScreens.click(openNames("Door", "Gate", "Lamp", "Fan"), R.id.btn_confirm);
        // The second name appears on the main screen without reopening it. That shows confirm
        // posted the event and the subscriber reloaded the names.
        assertEquals("Gate", shownName(R.id.tv_device_name_2));

        EditNameDialogFragment dialog = openNames();
        assertEquals("Door", ((EditText) dialog.requireView().findViewById(R.id.et_name_1)).getText().toString());
        ((EditText) dialog.requireView().findViewById(R.id.et_name_1)).setText("");
        ((EditText) dialog.requireView().findViewById(R.id.et_name_4)).setText("Bell");
        TestScreens.click(dialog, R.id.btn_confirm);

        assertFalse(dialog.isAdded());
        // The emptied first field did not overwrite "Door", so confirm skips empty names. "Lamp"
        // stays and "Bell" replaces "Fan".
        assertEquals("Door", SPUtil.getString("deviceName1", ""));
        assertEquals("Door", shownName(R.id.tv_device_name_1));
        assertEquals("Lamp", shownName(R.id.tv_device_name_3));
        assertEquals("Bell", shownName(R.id.tv_device_name_4));
    }

    @Test
    public void cancelSavesNoName() {
        EditNameDialogFragment dialog = openNames("Door");
        TestScreens.click(dialog, R.id.btn_cancel);
        assertFalse(dialog.isAdded());
        // Cancel stores nothing. Both the preference and the main screen's first name stay at the
        // empty default.
        assertEquals("", SPUtil.getString("deviceName1", ""));
        assertEquals("", shownName(R.id.tv_device_name_1));
    }

    /** Opens the row's dialog twice and clicks Confirm, then Cancel; each click closes it. */
    private <T extends BaseDialogFragment> void confirmThenCancel(int row, Class<T> type, Consumer<T> setCallback) {
        // Reopens the dialog for the second button, because each click dismisses it.
        for (int button : new int[]{R.id.btn_confirm, R.id.btn_cancel}) {
            T dialog = TestScreens.openDialog(main, row, type);
            setCallback.accept(dialog);
            TestScreens.click(dialog, button);
            assertFalse(dialog.isAdded());
        }
    }

    @Test
    public void bluetoothButtonsCallBackThenClose() {
        confirmThenCancel(R.id.btn_bluetooth, BluetoothDialogFragment.class, dialog -> dialog.setCallback(calls));
        assertEquals(List.of("confirm", "cancel"), calls.list);
    }

    @Test
    public void automaticCodeCancelCallsBackAndConfirmOnlyCloses() {
        confirmThenCancel(R.id.ll_open_time, AutomaticCodeSendingDialogFragment.class, dialog -> dialog.setCallback(calls));
        // Only Cancel reaches the callback here. Confirm closes the dialog without calling
        // onConfirmClick, unlike the Bluetooth dialog.
        assertEquals(List.of("cancel"), calls.list);
    }

    @Test
    public void shakeCancelCallsBackAndConfirmOnlyCloses() {
        confirmThenCancel(R.id.ll_shake, ShakeDialogFragment.class, dialog -> dialog.setCallback(calls));
        assertEquals(List.of("cancel"), calls.list);
    }

    @Test
    public void exitConfirmFinishesMainScreenAndCancelOnlyCloses() {
        ExitAppDialogFragment dialog = TestScreens.openDialog(main, R.id.ll_exit, ExitAppDialogFragment.class);
        TestScreens.click(dialog, R.id.btn_cancel);
        assertFalse(dialog.isAdded());
        // Cancel only closes the dialog. Confirm, below, also finishes the main screen.
        assertFalse(main.isFinishing());

        dialog = TestScreens.openDialog(main, R.id.ll_exit, ExitAppDialogFragment.class);
        TestScreens.click(dialog, R.id.btn_confirm);
        assertFalse(dialog.isAdded());
        assertTrue(main.isFinishing());
    }
}
