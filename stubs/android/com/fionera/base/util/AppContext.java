// Part of the stand-in for the maker's com.fionera.base library (written from the app's callers):
// the application context for the utils whose callers hand in none.
package com.fionera.base.util;

import android.content.Context;

final class AppContext {
    private AppContext() {
    }

    /**
     * The running application, as the platform's activity thread knows it.
     */
    static Context get() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}
