// Stand-in for the appupdate library's AppUpdateUtils (no registry serves it here).
package pers.loren.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUpdateUtils {
    /**
     * The installed app's versionCode, or 0 when the package manager does not know it.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
