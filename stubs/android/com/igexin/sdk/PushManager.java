// Stand-in for the GeTui push SDK's PushManager (no registry serves it here): no push server is
// reached; it keeps the bound alias, the on/off state and the service meant to receive pushes.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean initialized;
    private Class<? extends GTIntentService> intentService;
    private String alias;
    private boolean pushTurnedOn = true;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    /**
     * Unbinds alias when it is the one bound; isSelf is whether only this device is unbound.
     */
    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }

    public void turnOnPush(Context context) {
        pushTurnedOn = true;
    }

    public void turnOffPush(Context context) {
        pushTurnedOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushTurnedOn;
    }
}
