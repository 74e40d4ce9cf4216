/*
 * Single-line text prompt. newInstance stores the title, hint, initial text and button labels as
 * arguments, onCreate restores them, and initView applies them. The positive button passes the
 * current text to InputCallback.onPositiveClick, and the negative button calls onNegativeClick.
 * Both then dismiss.
 */
package com.norreren.bledevicesapp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norreren.bledevicesapp.R;

public class InputDialog extends BaseDialogFragment {
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_HINT = "arg_hint";
    private static final String ARG_POSITIVE_TEXT = "arg_positive_text";
    private static final String ARG_NEGATIVE_TEXT = "arg_negative_text";
    /**
     * Keys shared by newInstance and onCreate; both must use the same strings.
     */
    private static final String ARG_INITIAL_TEXT = "arg_initial_text";

    private String title;
    private String hint;
    private String initialText;
    private String positiveText;
    private String negativeText;
    private InputCallback callback;

    public static InputDialog newInstance(String title, String hint,
                                          String initialText,String positiveText,
                                          String negativeText) {
        InputDialog dialog = new InputDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HINT, hint);
        args.putString(ARG_INITIAL_TEXT, initialText);
        args.putString(ARG_POSITIVE_TEXT, positiveText);
        args.putString(ARG_NEGATIVE_TEXT, negativeText);
        // Arguments survive recreation of the fragment; the callback field does not.
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults also replace null values, so passing null for the title or labels shows the
            // built-in text, and a null hint or initial text becomes empty.
            title = getArguments().getString(ARG_TITLE, "请输入");
            hint = getArguments().getString(ARG_HINT, "");
            initialText = getArguments().getString(ARG_INITIAL_TEXT, "");
            positiveText = getArguments().getString(ARG_POSITIVE_TEXT,"确定");
            negativeText = getArguments().getString(ARG_NEGATIVE_TEXT,"取消");
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_input;
    }

    @Override
    protected void initView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        EditText etInput = view.findViewById(R.id.et_input);
        Button btnPositive = view.findViewById(R.id.btn_positive);
        Button btnNegative = view.findViewById(R.id.btn_negative);

        tvTitle.setText(title);
        etInput.setHint(hint);
        // Initial text is applied only when it is non-empty. setSelection(length) puts the cursor
        // at the end: for "abc" it sits at index 3, so typing appends.
        if (!TextUtils.isEmpty(initialText)) {
            etInput.setText(initialText);
            etInput.setSelection(initialText.length());
        }
        btnPositive.setText(positiveText);
        btnNegative.setText(negativeText);

        btnPositive.setOnClickListener(v -> {
            if (callback != null) {
                // The text is read at click time and may be empty; nothing here validates it, so
                // the callback must handle "".
                callback.onPositiveClick(etInput.getText().toString());
            }
            dismiss();
        });

        btnNegative.setOnClickListener(v -> {
            if (callback != null) {
                callback.onNegativeClick();
            }
            dismiss();
        });
    }

    @Override
    protected int getDialogAnimationRes() {
        return R.style.DialogAnimation;
    }

    /**
     * Returns this so the setup can be chained after newInstance.
     */
    public InputDialog setCallback(InputCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface InputCallback {
        void onPositiveClick(String inputText);

        void onNegativeClick();
    }
}
