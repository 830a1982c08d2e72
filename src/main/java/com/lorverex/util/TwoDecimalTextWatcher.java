package com.lorverex.util;

import android.widget.EditText;

import com.fionera.base.util.TextWatcherAdapter;

import java.util.Locale;

/**
 * 控制输入框只能输入数字和 保留2位小数
 */
public class TwoDecimalTextWatcher extends TextWatcherAdapter {

    private EditText editText;

    public TwoDecimalTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Each setText below re-enters this callback; the rewritten text no longer matches the branch
     * that changed it, so the re-entry stops there.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String temp = s.toString().trim();
        //判断已经输入小数点的情况下，最多只能输入两位小数
        if (temp.contains(".")) {
            // More than two digits after the point are cut back to two, e.g. "1.234" becomes
            // "1.23", with the cursor moved to the end.
            if (s.length() - 1 - temp.indexOf(".") > 2) {
                s = temp.subSequence(0, temp.indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //如果第一个输入的是小数点，前边补0
        if (temp.equals(".")) {
            // A lone "." becomes "0.", with the cursor placed after the point.
            s = String.format(Locale.CHINA, "0%s", s);
            editText.setText(s);
            editText.setSelection(2);
        }

        // A leading zero not followed by a point is kept alone, so "05" becomes "0".
        if (temp.startsWith("0") && temp.length() > 1 && !temp.substring(1, 2).equals(".")) {
            s = s.subSequence(0, 1);
            editText.setText(s);
            editText.setSelection(1);
        }
    }
}
