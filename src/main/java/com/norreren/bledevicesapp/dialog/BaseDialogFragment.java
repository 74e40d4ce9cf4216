/*
 * Template for the app's dialogs. Subclasses supply a layout id and an initView hook, and may
 * override hooks for gravity, dim, animation, size and cancel-on-outside-touch. onCreate applies a
 * translucent no-title style, and onCreateDialog reads the hooks to configure the window.
 * onCreateView inflates the layout and hands it to initView. Every dismissal is reported to an
 * optional OnDismissListener, and show(FragmentManager) tags each dialog with its class's simple
 * name.
 */
package com.norreren.bledevicesapp.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Optional and held only in this field, so after the fragment is recreated it stays null until
     * set again.
     */
    private OnDismissListener onDismissListener;

    /**
     * 自定义 DialogFragment 的回调
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * 获取布局资源ID
     */
    protected abstract int getLayoutResourceId();

    /**
     * 初始化视图
     */
    protected abstract void initView(View view);

    //允许用户通过点击对话框外部来取消对话框
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }
    protected int getGravity() {
        return Gravity.CENTER;
    }
    protected int getDialogAnimationRes() {
        return 0;
    }

    protected float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置样式
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view itself. initView
        // runs before attachment, so subclasses find children from the passed view.
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        initView(view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // If there is no window, all window settings are skipped and only the outside-touch rule
        // is applied.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // dimAmount below has an effect only while FLAG_DIM_BEHIND is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = getGravity();
            params.dimAmount = getDimAmount();

            // For example, on a screen 1080 px wide getDialogWidth gives (int)(1080 × 0.8) = 864
            // px, and the height wraps the content.
            params.width = getDialogWidth();
            params.height = getDialogHeight();

            // 0 means no custom animation, so the window keeps its default transitions.
            if (getDialogAnimationRes() != 0) {
                window.setWindowAnimations(getDialogAnimationRes());
            }

            // Writes the edited gravity, dim and size back in one call so they take effect on the
            // window.
            window.setAttributes(params);
        }
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the framework's own handling, for dismissals by button, Back or outside touch
        // alike.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void show(FragmentManager fragmentManager) {
        // The tag is the concrete class's simple name, e.g. ConfirmDialog, so an open dialog of a
        // given type can be found with findFragmentByTag.
        show(fragmentManager, this.getClass().getSimpleName());
    }

    protected int getDialogWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (int) (dm.widthPixels * 0.8f); // 默认80%屏幕宽度
    }
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }
}
