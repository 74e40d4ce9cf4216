/*
 * Checks the confirm and input dialogs, and the window settings every BaseDialogFragment gets,
 * each on a freshly opened main screen. Dialogs are shown and clicked through TestScreens, which
 * idles the main looper so that a dismissal has finished before isAdded is checked. One Calls
 * recorder per test collects every callback from every dialog shown in that test. The final list
 * assertions therefore check the whole order of clicks across dialogs, not just the last one.
 */
package com.norreren.bledevicesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norreren.bledevicesapp.dialog.ConfirmDialog;
import com.norreren.bledevicesapp.dialog.InputDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The generic dialogs, and what BaseDialogFragment gives every dialog. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {
    private MainActivity main;
    /**
     * Starts empty in each test, because JUnit builds a new instance of the class for every test
     * method.
     */
    private final TestScreens.Calls calls = new TestScreens.Calls();

    @Before
    public void openMain() {
        main = TestScreens.openMain();
    }

    private static String text(View dialogView, int id) {
        return ((TextView) dialogView.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmDialogShowsItsWordsAndCallsBackThenCloses() {
        // Passing null for every argument gives the dialog's default title and button words and an
        // empty message, as the next assertion lists.
        ConfirmDialog dialog = TestScreens.show(main, ConfirmDialog.newInstance(null, null, null, null).setCallback(calls));
        View view = dialog.requireView();
        assertEquals(List.of("提示", "", "确定", "取消"), List.of(text(view, R.id.tv_title),
                text(view, R.id.tv_message), text(view, R.id.btn_positive), text(view, R.id.btn_negative)));
        TestScreens.click(dialog, R.id.btn_positive);
        assertFalse(dialog.isAdded());

        dialog = TestScreens.show(main, ConfirmDialog.newInstance("删除", "删除设备？", "删除", "保留").setCallback(calls));
        view = dialog.requireView();
        assertEquals(List.of("删除", "删除设备？", "删除", "保留"), List.of(text(view, R.id.tv_title),
                text(view, R.id.tv_message), text(view, R.id.btn_positive), text(view, R.id.btn_negative)));
        TestScreens.click(dialog, R.id.btn_negative);
        assertFalse(dialog.isAdded());
        // Holds both clicks in order: "positive" from the first dialog, then "negative" from the
        // second, because the same recorder served both.
        assertEquals(List.of("positive", "negative"), calls.list);
    }

    @Test
    public void inputDialogPassesTheTypedText() {
        InputDialog dialog = TestScreens.show(main, InputDialog.newInstance(null, null, null, null, null).setCallback(calls));
        View view = dialog.requireView();
        // The null preset leaves the input field empty. The default title and button words differ
        // from ConfirmDialog's only in the title.
        assertEquals(List.of("请输入", "", "确定", "取消"), List.of(text(view, R.id.tv_title),
                text(view, R.id.et_input), text(view, R.id.btn_positive), text(view, R.id.btn_negative)));
        TestScreens.click(dialog, R.id.btn_positive);
        assertFalse(dialog.isAdded());

        dialog = TestScreens.show(main, InputDialog.newInstance("名称", "设备名称", "Door", "好", "不").setCallback(calls));
        EditText input = dialog.requireView().findViewById(R.id.et_input);
        assertEquals("设备名称", input.getHint().toString());
        // The cursor sits after the preset text: "Door" has length 4. Inserting "2" there yields
        // "Door2" for the positive callback.
        assertEquals(4, input.getSelectionStart());
        input.getText().insert(input.getSelectionStart(), "2");
        TestScreens.click(dialog, R.id.btn_positive);

        TestScreens.click(TestScreens.show(main, InputDialog.newInstance(null, null, null, null, null).setCallback(calls)),
                R.id.btn_negative);
        // The first entry "positive:" shows that an empty field passes "", not null. Concatenating
        // null would have recorded "positive:null".
        assertEquals(List.of("positive:", "positive:Door2", "negative"), calls.list);
    }

    @Test
    public void everyDialogWindowIsCenteredDimmedAndAnimated() {
        ConfirmDialog dialog = TestScreens.show(main, ConfirmDialog.newInstance("标题", "消息", null, null));
        WindowManager.LayoutParams params = dialog.requireDialog().getWindow().getAttributes();
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(0.5f, params.dimAmount, 0f);
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        // Expects the window width to be 80% of the screen width, truncated to an int. For
        // example, a 1080 px screen gives 864.
        assertEquals((int) (main.getResources().getDisplayMetrics().widthPixels * 0.8f), params.width);
        assertEquals(R.style.DialogAnimation, params.windowAnimations);
        assertTrue(shadowOf(dialog.requireDialog()).isCancelableOnTouchOutside());
    }

    @Test
    public void dismissListenerHearsButtonsAndBack() {
        // Uses a one-element array because a lambda cannot assign to a local int.
        int[] dismissals = {0};
        ConfirmDialog dialog = TestScreens.show(main, ConfirmDialog.newInstance(null, null, null, null));
        // Sets the listener after the dialog is shown. The count then checks that a button click
        // triggers it exactly once.
        dialog.setOnDismissListener(() -> dismissals[0]++);
        TestScreens.click(dialog, R.id.btn_negative);
        assertEquals(1, dismissals[0]);

        InputDialog input = TestScreens.show(main, InputDialog.newInstance(null, null, null, null, null));
        input.setOnDismissListener(() -> dismissals[0]++);
        // A back press must dismiss the dialog and notify the same listener. The looper idle lets
        // the dismissal complete before isAdded is checked.
        input.requireDialog().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(input.isAdded());
        assertEquals(2, dismissals[0]);
    }
}
