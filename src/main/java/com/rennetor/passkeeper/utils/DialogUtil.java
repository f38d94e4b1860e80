/*
 * Shows a confirm dialog inflated from the dialog_message layout, with a message and cancel and
 * confirm buttons whose clicks go to a MessageDialogListener along with the dialog. The String
 * overload keeps the layout's own button labels. The Spanned overloads set the labels, defaulting
 * to 退出 and 立即更新, and set whether the dialog can be cancelled. Each method shows the dialog before
 * returning it. The buttons never dismiss it themselves, so the listener must do that. On dismiss
 * both click handlers are cleared.
 */
package com.rennetor.passkeeper.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.CallSuper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.rennetor.passkeeper.R;

public class DialogUtil {
    /**
     * Callback.
     */
    public interface MessageDialogListener {
        /**
         * Both methods receive the dialog itself, because the buttons never close it, so the
         * handler must call dismiss when it wants the dialog gone.
         */
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static AlertDialog showConfirmDialog(Context context, String msg,
                                                final MessageDialogListener messageDialogListener) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        ViewGroup dialogContentView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.dialog_message,null);
        mDialog.setView(dialogContentView);
        final AlertDialog alertDialog = mDialog.create();
        // The no-title request comes after create and before show, since window features must be
        // set before the dialog's content is shown.
        alertDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // A null or empty message hides the message view rather than leaving a blank line above
        // the buttons.
        if (msg != null && msg.length() != 0) {
            TextView txt = dialogContentView
                    .findViewById(R.id.dialog_common_message);
            txt.setText(msg);
        } else {
            dialogContentView.findViewById(R.id.dialog_common_message)
                    .setVisibility(View.GONE);
        }
        final Button cancelBtn = dialogContentView
                .findViewById(R.id.dialog_common_cancel);
        final Button confirmBtn_ok = dialogContentView
                .findViewById(R.id.dialog_common_ensure);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, the cancel and confirm clicks do nothing at all.
                if (messageDialogListener != null) {
                    messageDialogListener.onCancel(alertDialog);
                }
            }
        });
        confirmBtn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (messageDialogListener != null) {
                    messageDialogListener.onConfirm(alertDialog);
                }
            }
        });

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            @CallSuper
            public void onDismiss(DialogInterface dialog) {

                // Clearing both handlers on dismiss drops their references to the listener and the
                // dialog, so a late click after dismissal does nothing.
                cancelBtn.setOnClickListener(null);
                confirmBtn_ok.setOnClickListener(null);

            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * 带有Spanned的提示框
     */
    public static AlertDialog showConfirmDialog(Context context, Spanned msg,
                                                final MessageDialogListener messageDialogListener, final Boolean isback) {
        // Passes null for both labels, so the buttons read 退出 and 立即更新.
        return showConfirmDialog(context,msg,messageDialogListener,isback,null,null);
    }

    /**
     * 带有Spanned的提示框
     * @param isback 是否能够返回
     * @param ok 确定按钮的文字
     * @param cancel 取消按钮的文字
     */
    public static AlertDialog showConfirmDialog(Context context, Spanned msg,
                                                final MessageDialogListener messageDialogListener, final Boolean isback,
                                                String ok, String cancel) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        ViewGroup dialogContentView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.dialog_message,null);
        mDialog.setView(dialogContentView);
        final AlertDialog alertDialog = mDialog.create();
        alertDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Spanned is a CharSequence, so the same null-or-empty check hides the message view here.
        if (msg != null && msg.length() != 0) {
            TextView txt = dialogContentView
                    .findViewById(R.id.dialog_common_message);
            txt.setText(msg);
        } else {
            dialogContentView.findViewById(R.id.dialog_common_message)
                    .setVisibility(View.GONE);
        }

        final Button cancelBtn = dialogContentView
                .findViewById(R.id.dialog_common_cancel);
        // A null label falls back to a fixed default, and any non-null text, even an empty one, is
        // used exactly as given.
        if (cancel == null) {
            cancelBtn.setText("退出");
        } else {
            cancelBtn.setText(cancel);
        }
        final Button confirmBtn = dialogContentView
                .findViewById(R.id.dialog_common_ensure);
        if (ok == null) {
            confirmBtn.setText("立即更新");
        } else {
            confirmBtn.setText(ok);
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (messageDialogListener != null) {
                    messageDialogListener.onCancel(alertDialog);
                }
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (messageDialogListener != null) {
                    messageDialogListener.onConfirm(alertDialog);
                }
            }
        });

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            @CallSuper
            public void onDismiss(DialogInterface dialog) {

                cancelBtn.setOnClickListener(null);
                confirmBtn.setOnClickListener(null);

            }
        });
        // isback is unboxed here, so it must not be null. When it is false, the back key does not
        // cancel the dialog.
        alertDialog.setCancelable(isback);
        alertDialog.show();
        return alertDialog;
    }
}
