package com.norreren.bledevicesapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norreren.bledevicesapp.dialog.AutomaticCodeSendingDialogFragment;
import com.norreren.bledevicesapp.dialog.BaseDialogFragment;
import com.norreren.bledevicesapp.dialog.BluetoothDialogFragment;
import com.norreren.bledevicesapp.dialog.ConfirmDialog;
import com.norreren.bledevicesapp.dialog.InputDialog;
import com.norreren.bledevicesapp.dialog.ShakeDialogFragment;
import com.norreren.bledevicesapp.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** What the tests and the start share: the way to the main screen, and reading and clicking a screen. */
final class TestScreens {

    private TestScreens() {}

    /** Launches the app with the consent stored, as every launch after the first does. */
    static MainActivity openMain() {
        SPUtil.putBoolean("shown_privacy", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity())
                .setup().get();
    }

    /** Clicks a row of the main screen and returns the dialog that it shows, found by its tag. */
    static <T extends DialogFragment> T openDialog(MainActivity main, int rowId, Class<T> type) {
        main.findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Shows a dialog on the main screen, as a caller of its public newInstance(...).show(fm) does. */
    static <T extends BaseDialogFragment> T show(MainActivity main, T dialog) {
        dialog.show(main.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** Clicks a view of a shown dialog and lets its dismissal run. */
    static void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts that a screen shows, in order, leaving out hidden views. */
    static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Records each callback that a dialog calls, in order. */
    static final class Calls implements BluetoothDialogFragment.BluetoothDialogCallback,
            AutomaticCodeSendingDialogFragment.BluetoothDialogCallback, ShakeDialogFragment.BluetoothDialogCallback,
            ConfirmDialog.ConfirmCallback, InputDialog.InputCallback {
        final List<String> list = new ArrayList<>();

        @Override
        public void onConfirmClick() {
            list.add("confirm");
        }

        @Override
        public void onCancelClick() {
            list.add("cancel");
        }

        @Override
        public void onPositiveClick() {
            list.add("positive");
        }

        @Override
        public void onPositiveClick(String inputText) {
            list.add("positive:" + inputText);
        }

        @Override
        public void onNegativeClick() {
            list.add("negative");
        }
    }
}
