/*
 * Shows a progress dialog whose window content is replaced by a custom layout that shows the title
 * followed by three dots. The title is only written while showing, so setTitle must come before
 * showDialog. dismiss closes the dialog that was last shown.
 */
package com.lorverex.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorverex.R;

import java.util.Locale;

public class ProcessDialog extends AlertDialog.Builder {

    private AlertDialog alertDialog;
    private Context context;
    private String _title = "请稍候";

    public ProcessDialog(Context context) {
        super(context, R.style.ProcessDialog);
        this.context = context;
    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            try {
                // Exceptions from dismissing are swallowed, so a late call does not crash.
                alertDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    public void showDialog(boolean isCancelable) {
        // A call while the dialog is still visible does nothing, so one builder never stacks two
        // dialogs.
        if (alertDialog != null && alertDialog.isShowing()) return;
        alertDialog = super.show();
        View view = View.inflate(context, R.layout.layout_process_dialog, null);
        TextView tv_process_title = (TextView) view.findViewById(R.id.tv_process_title);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(view);
        }
        alertDialog.setCancelable(isCancelable);
        tv_process_title.setText(String.format(Locale.CHINA, "%s...", _title));
    }


    public ProcessDialog setTitle(String title) {
        _title = title;
        return this;
    }
}
