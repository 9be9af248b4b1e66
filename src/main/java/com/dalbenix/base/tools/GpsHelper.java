/*
 * Watches the location switch: whenever the providers change it tells the callback whether
 * location is on. onDestroy stops watching.
 */
package com.dalbenix.base.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

public class GpsHelper {
    private final Context mContext;
    private final BroadcastReceiver receiver;

    public interface GpsCallback {
        void gpsSwitchState(boolean gpsEnable);
    }

    public GpsHelper(Context context, final GpsCallback callback) {
        // The application context keeps the registration from holding an activity, and onDestroy
        // unregisters through this same context.
        mContext = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast only says that providers changed, so the current location state is
                // read afresh on each change.
                callback.gpsSwitchState(PhoneUtil.isOpenGPS(context));
            }
        };
        mContext.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public void onDestroy() {
        // Call this exactly once. A second call throws, because the receiver is no longer
        // registered.
        mContext.unregisterReceiver(receiver);
    }
}
