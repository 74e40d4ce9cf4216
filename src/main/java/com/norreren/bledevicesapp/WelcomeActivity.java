/*
 * Routing screen that goes to MainActivity when the flag stored under shown_privacy is true, and
 * otherwise to PrivacyActivity with showBottom set. It finishes itself in both cases, so Back
 * never returns here.
 */
package com.norreren.bledevicesapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norreren.bledevicesapp.utils.SPUtil;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A missing flag counts as false, so a first launch always goes to the privacy screen.
        if (SPUtil.getBoolean("shown_privacy",false)){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        Intent intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra("showBottom",true);
        startActivity(intent);
        finish();
    }
}
