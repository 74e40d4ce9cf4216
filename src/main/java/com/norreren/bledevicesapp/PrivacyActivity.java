/*
 * Displays the privacy screen, with its confirm and cancel bar shown only when the launching
 * intent sets "showBottom". Confirming records "shown_privacy" as true, opens MainActivity and
 * closes this screen, while the title and cancel just close it.
 */
package com.norreren.bledevicesapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.norreren.bledevicesapp.utils.SPUtil;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_privacy);
        // Pads the root view by the system bar insets so content drawn edge to edge stays clear of
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // An intent without the extra defaults to false, so the bar is hidden.
        boolean showBottom = getIntent().getBooleanExtra("showBottom", false);
        LinearLayout llBottom = findViewById(R.id.ll_bottom);
        if (showBottom){
            llBottom.setVisibility(View.VISIBLE);
        }else {
            llBottom.setVisibility(View.GONE);
        }

        findViewById(R.id.ll_title).setOnClickListener(view -> finish());
        findViewById(R.id.btn_cancel).setOnClickListener(view -> finish());
        findViewById(R.id.btn_confirm).setOnClickListener(view -> {
            // The flag is written before MainActivity starts.
            SPUtil.putBoolean("shown_privacy", true);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });

    }
}
