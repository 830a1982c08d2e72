package com.lorverex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * Confirmation dialogs.
 */
public class ShowDialog {

    /**
     * A title, a message, a cancel button and a confirm button; only confirm calls the listener,
     * with the button as its view. An empty confirmText leaves the button as "确定".
     */
    public static void showSelectDialog(Context context, String title, String message, String confirmText,
                                        View.OnClickListener onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText,
                        (dialog, which) -> onConfirm.onClick(((AlertDialog) dialog).getButton(which)))
                .show();
    }
}
