/*
 * Receives broadcasts and binds the WeChat open SDK to the configured app id on every delivery.
 */
package com.dalbenix.third.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalbenix.third.Config;

/**
 * Registers the WeChat app id whenever the broadcast is received.
 */
public class WXPayRegister extends BroadcastReceiver {
    public WXPayRegister() {
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Passing null as the app id leaves it to registerApp below.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // Config.appId is read at receive time, so a later reassignment takes effect on the next
        // broadcast.
        api.registerApp(Config.appId);
    }
}
