package com.lorverex.util;

import android.widget.Toast;

import com.lorverex.BaseApplication;

/**
 * Short toasts on the application context; call from the main thread.
 */
public class ShowToast {

    public static void show(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the error's message, e.g. the server's statusMsg.
     */
    public static void show(Throwable throwable) {
        show(throwable.getMessage());
    }
}
