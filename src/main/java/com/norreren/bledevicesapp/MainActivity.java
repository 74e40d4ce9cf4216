/*
 * Main screen that joins the parts: each row opens its screen or dialog, the four device names
 * come from SPUtil and are reloaded on ChangeDeviceNameEvent while the screen is shown, and a code
 * returned by ScanActivity is shown as a toast.
 */
package com.norreren.bledevicesapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norreren.bledevicesapp.dialog.AuthorizationCodeDialogFragment;
import com.norreren.bledevicesapp.dialog.AutomaticCodeSendingDialogFragment;
import com.norreren.bledevicesapp.dialog.BluetoothDialogFragment;
import com.norreren.bledevicesapp.dialog.EditNameDialogFragment;
import com.norreren.bledevicesapp.dialog.ExitAppDialogFragment;
import com.norreren.bledevicesapp.dialog.MyQRCodeDialogFragment;
import com.norreren.bledevicesapp.dialog.ShakeDialogFragment;
import com.norreren.bledevicesapp.event.ChangeDeviceNameEvent;
import com.norreren.bledevicesapp.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {
    /**
     * Tells the scanner's reply apart in onActivityResult. Any other request code, such as one
     * from a fragment or another screen, is ignored there.
     */
    private static final int SCAN_REQUEST_CODE = 1;

    /**
     * Holds four slots. Index i is shown from the stored key "deviceName" + (i + 1), so the array
     * order must match the key numbers.
     */
    private TextView[] tvDeviceNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The order sets the key mapping: index 0 is tv_device_name_1 and reads "deviceName1", and
        // index 3 is tv_device_name_4 and reads "deviceName4".
        tvDeviceNames = new TextView[]{findViewById(R.id.tv_device_name_1),
                findViewById(R.id.tv_device_name_2), findViewById(R.id.tv_device_name_3),
                findViewById(R.id.tv_device_name_4)};
        // Loads the names here because the event subscription only runs between onStart and
        // onStop. Without this call the rows would stay blank until a name was saved.
        loadDeviceNames();

        // Starts the scanner for a result, not with startActivity, so that its decoded code comes
        // back to onActivityResult under SCAN_REQUEST_CODE.
        findViewById(R.id.ll_scan).setOnClickListener(v ->
                startActivityForResult(new Intent(this, ScanActivity.class), SCAN_REQUEST_CODE));
        findViewById(R.id.layout_privacy).setOnClickListener(v ->
                startActivity(new Intent(this, PrivacyActivity.class)));
        findViewById(R.id.ll_authorizationcode).setOnClickListener(v ->
                AuthorizationCodeDialogFragment.newInstance().show(getSupportFragmentManager()));
        findViewById(R.id.layoutAuthCode).setOnClickListener(v ->
                MyQRCodeDialogFragment.newInstance().show(getSupportFragmentManager()));
        findViewById(R.id.ll_name).setOnClickListener(v ->
                EditNameDialogFragment.newInstance().show(getSupportFragmentManager()));
        findViewById(R.id.btn_bluetooth).setOnClickListener(v ->
                BluetoothDialogFragment.newInstance().show(getSupportFragmentManager()));
        findViewById(R.id.ll_open_time).setOnClickListener(v ->
                AutomaticCodeSendingDialogFragment.newInstance().show(getSupportFragmentManager()));
        findViewById(R.id.ll_shake).setOnClickListener(v ->
                ShakeDialogFragment.newInstance().show(getSupportFragmentManager()));
        findViewById(R.id.ll_exit).setOnClickListener(v ->
                ExitAppDialogFragment.newInstance().show(getSupportFragmentManager()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers here and unregisters in onStop, so a ChangeDeviceNameEvent is delivered only
        // while the screen is started. An event posted while it is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN runs the handler on the main thread whatever thread posts the event. That is
     * required because loadDeviceNames calls setText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeDeviceName(ChangeDeviceNameEvent event) {
        loadDeviceNames();
    }

    private void loadDeviceNames() {
        for (int i = 0; i < tvDeviceNames.length; i++) {
            // An unsaved slot falls back to "", so it shows blank. For example, i = 2 reads
            // "deviceName3" into the third view.
            tvDeviceNames[i].setText(SPUtil.getString("deviceName" + (i + 1), ""));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs all three checks. A cancelled scan or a missing intent shows no toast. A decoded
        // "BLE-4711" is shown as the toast text.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Toast.makeText(this, data.getStringExtra("SCAN_RESULT"), Toast.LENGTH_SHORT).show();
        }
    }
}
