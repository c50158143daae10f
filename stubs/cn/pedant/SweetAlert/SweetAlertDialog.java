/*
 * Unlike the library, nothing animates: cancel and confirm close the dialog with a plain dismiss.
 */
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for SweetAlertDialog: an android.app.Dialog with a title, a text, a custom view and
 * cancel / confirm buttons (android.R.id.button2 / button1). Confirm without a listener, and
 * cancel, close it.
 */
public class SweetAlertDialog extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int WARNING_TYPE = 3;

    /**
     * type is only stored; the library shows a different icon for the error and warning types.
     */
    public final int type;
    public final TextView title;
    public final TextView content;
    public final FrameLayout custom;
    public final Button cancel;
    public final Button confirm;
    public OnSweetClickListener confirmListener;

    public SweetAlertDialog(Context context, int type) {
        super(context);
        this.type = type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        title = new TextView(context);
        title.setTextSize(20);
        content = new TextView(context);
        custom = new FrameLayout(context);
        cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setOnClickListener(v -> dismiss());
        confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(this);
            } else {
                dismiss();
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel);
        buttons.addView(confirm);
        for (View v : new View[]{title, content, cancel}) {
            v.setVisibility(View.GONE);
        }
        for (View v : new View[]{title, content, custom, buttons}) {
            layout.addView(v);
        }
        setContentView(layout);
    }

    public SweetAlertDialog setTitleText(int resId) {
        title.setText(resId);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        content.setText(text);
        content.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancel.setText(text);
        cancel.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmButton(String text, OnSweetClickListener listener) {
        confirmListener = listener;
        return setConfirmText(text);
    }

    public SweetAlertDialog setCustomView(View view) {
        custom.addView(view);
        return this;
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }
}
