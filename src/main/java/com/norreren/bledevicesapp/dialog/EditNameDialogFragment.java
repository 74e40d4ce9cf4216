/*
 * Dialog for editing four device names stored under the keys deviceName1 to deviceName4. initView
 * fills the four fields from storage. Confirm saves them and posts ChangeDeviceNameEvent on the
 * default EventBus so that subscribers can reload the names. Cancel closes the dialog without
 * saving.
 */
package com.norreren.bledevicesapp.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norreren.bledevicesapp.R;
import com.norreren.bledevicesapp.event.ChangeDeviceNameEvent;
import com.norreren.bledevicesapp.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

public class EditNameDialogFragment extends BaseDialogFragment {
    private EditText et1;
    private EditText et2;
    private EditText et3;
    private EditText et4;

    public static EditNameDialogFragment newInstance() {
        return new EditNameDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_edit_name;
    }

    @Override
    protected void initView(View view) {
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        et1  = view.findViewById(R.id.et_name_1);
        et2  = view.findViewById(R.id.et_name_2);
        et3  = view.findViewById(R.id.et_name_3);
        et4  = view.findViewById(R.id.et_name_4);

        // An empty default makes a name that was never saved show as an empty field.
        et1.setText(SPUtil.getString("deviceName1",""));
        et2.setText(SPUtil.getString("deviceName2",""));
        et3.setText(SPUtil.getString("deviceName3",""));
        et4.setText(SPUtil.getString("deviceName4",""));

        btnConfirm.setOnClickListener(v -> {
            // The fields are read before dismiss, while the view still exists.
            saveDeviceName();
            dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void saveDeviceName() {
        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        // Empty fields are skipped, so clearing a field keeps the previously saved name. For
        // example, with s1 empty and s2 "Lamp", only deviceName2 is written.
        if (!s1.isEmpty()){
            SPUtil.putString("deviceName1", s1);
        }
        if (!s2.isEmpty()){
            SPUtil.putString("deviceName2", s2);
        }
        if (!s3.isEmpty()){
            SPUtil.putString("deviceName3", s3);
        }
        if (!s4.isEmpty()){
            SPUtil.putString("deviceName4", s4);
        }
        // The event is posted even when nothing was written, as when all four fields are empty.
        EventBus.getDefault().post(new ChangeDeviceNameEvent());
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
        // Slightly darker than the base default of 0.5.
        return 0.6f; // 半透明背景
    }
}
