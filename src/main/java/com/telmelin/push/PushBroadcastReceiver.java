/*
 * Receives JPush broadcast intents and mostly logs them. Every intent's extras are flattened into
 * one log entry, and then the action decides what else happens. Registration, custom message and
 * notification arrivals only log their payload fields, and a connection change logs the new state.
 * An opened notification parses the extra JSON and routes to the login page when
 * BusinessHelper.isLoggedIn() returns false.
 */
package com.telmelin.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telmelin.utils.BusinessHelper;
import com.dalbenix.base.tools.log.Logger;

import java.util.Iterator;

import org.json.JSONException;

public class PushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        // The extras dump is built before the switch, so it runs for every action, including ones
        // the switch ignores.
        Logger.i("JIGUANG", "[PushBroadcastReceiver] onReceive - " + action
                + ", extras: " + formatExtras(bundle));
        // A switch on a String throws NullPointerException when the intent carries no action.
        switch (action) {
            case "cn.jpush.android.intent.REGISTRATION":
                //接收Registration Id成功
                Logger.i("JIGUANG", "[PushBroadcastReceiver] 接收Registration Id : " +
                        bundle.getString("cn.jpush.android.REGISTRATION_ID"));
                break;
            case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                //接收到推送下来的自定义消息
                Logger.i("JIGUANG", "[PushBroadcastReceiver] 接收到推送下来的自定义消息: "
                        + bundle.getString("cn.jpush.android.MESSAGE"));
                break;
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                //接收到推送下来的通知
                Logger.i("JIGUANG", "[PushBroadcastReceiver] 接收到推送下来的通知: "
                        + bundle.getString("cn.jpush.android.ALERT"));
                Logger.i("JIGUANG", "[PushBroadcastReceiver] 接收到推送下来的通知的ID: " +
                        bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                Logger.i("JIGUANG", extra);
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                //用户点击通知, 未登录时跳转登录页
                try {
                    // The extra is a JSON object whose data field is itself JSON text, so it is
                    // parsed twice: a data field holding {"id":1} becomes an object with id 1. Any
                    // parse failure or non-object result lands in the catch, which skips the login
                    // route.
                    JSONObject data = (JSONObject) JSON.parse(bundle.getString("cn.jpush.android.EXTRA"));
                    data = (JSONObject) JSON.parse(data.getString("data"));
                    // The login route opens only when BusinessHelper.isLoggedIn() returns false; otherwise
                    // the click just produces the log below.
                    if (!BusinessHelper.isLoggedIn()) {
                        ARouter.getInstance().build("/module/login")
                                .navigation();
                    }
                } catch (Exception e) {
                    Logger.e(e);
                }
                // This line sits outside the try, so it logs even when parsing failed.
                Logger.i("JIGUANG", "[PushBroadcastReceiver] 用户点击打开了通知");

                break;
            case "cn.jpush.android.intent.CONNECTION":
                //接收网络变化 连接/断开
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w("JIGUANG", "[PushBroadcastReceiver]" + intent.getAction() + " connected state change to " + connected);
                break;
            default:
                break;
        }

    }
    // 打印所有的 intent extra 数据
    private static String formatExtras(Bundle bundle) {
        // Each key becomes its own line, read with the getter matching its type: int for the
        // notification id, boolean for the connection flag and String for everything else.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra is logged separately and adds no line to the dump.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i("JIGUANG", "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level field of the extra JSON gets its own line, so
                    // {"type":"a","n":2} adds "[type - a]" and "[n - 2]". Invalid JSON adds
                    // nothing and only logs an error.
                    org.json.JSONObject json = new org.json.JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e("JIGUANG", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
