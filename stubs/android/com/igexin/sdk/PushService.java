// Stand-in for the GeTui push SDK's PushService (no registry serves it here): the SDK's long-running
// service; with no push server it does nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
