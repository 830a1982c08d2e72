// Stand-in for the JPush SDK's JCommonService (no registry serves it here): the SDK's service that
// apps extend; with no push server it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
