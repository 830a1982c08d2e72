// Stand-in for the maker's com.fionera.base TextWatcherAdapter (written from the app's callers): a
// TextWatcher whose callbacks do nothing, so subclasses override only the one they need.
package com.fionera.base.util;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
