/*
 * Generic confirmation dialog. newInstance packs the title, message and button labels into an
 * arguments Bundle, onCreate reads them back into fields, and initView applies them. The arguments
 * survive recreation of the fragment, while the ConfirmCallback set through setCallback does not.
 * Each button calls its matching callback method, if one is set, and then dismisses.
 */
package com.norreren.bledevicesapp.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norreren.bledevicesapp.R;

public class ConfirmDialog extends BaseDialogFragment {
    /**
     * These keys are shared by newInstance and onCreate; renaming one without the other makes
     * onCreate fall back to its defaults.
     */
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";
    private static final String ARG_POSITIVE_TEXT = "arg_positive_text";
    private static final String ARG_NEGATIVE_TEXT = "arg_negative_text";

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private ConfirmCallback callback;

    // 创建新实例的方法
    public static ConfirmDialog newInstance(String title, String message,
                                            String positiveText, String negativeText) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE_TEXT, positiveText);
        args.putString(ARG_NEGATIVE_TEXT, negativeText);
        // Values kept as arguments rather than fields are restored by the framework when it
        // recreates the fragment through the no-argument constructor.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString with a default also returns the default when the stored value is null. For
            // example, newInstance(null, "msg", null, null) shows the built-in title and both
            // built-in button labels.
            title = getArguments().getString(ARG_TITLE, "提示");
            message = getArguments().getString(ARG_MESSAGE, "");
            positiveText = getArguments().getString(ARG_POSITIVE_TEXT, "确定");
            negativeText = getArguments().getString(ARG_NEGATIVE_TEXT, "取消");
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        Button btnPositive = view.findViewById(R.id.btn_positive);
        Button btnNegative = view.findViewById(R.id.btn_negative);

        // initView runs after onCreate, so the fields are already filled. If the dialog was built
        // without arguments they stay null, and the views show empty text.
        tvTitle.setText(title);
        tvMessage.setText(message);
        btnPositive.setText(positiveText);
        btnNegative.setText(negativeText);

        btnPositive.setOnClickListener(v -> {
            // The callback is optional; the dialog always dismisses after the click either way.
            if (callback != null) {
                callback.onPositiveClick();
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
     * 设置回调
     */
    public ConfirmDialog setCallback(ConfirmCallback callback) {
        // Returns this for chaining. The callback is lost if the fragment is recreated, because it
        // is not stored in arguments.
        this.callback = callback;
        return this;
    }

    public interface ConfirmCallback {
        void onPositiveClick();

        void onNegativeClick();
    }
}
