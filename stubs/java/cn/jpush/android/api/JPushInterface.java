/*
 * Stands in for JPush's client API (cn.jpush.android.api, not served). Push needs JPush's servers,
 * so this only records what the app tells it: whether push runs and the alias set with its
 * sequence number. Push messages reach PushBroadcastReceiver as broadcasts with JPush's action
 * and extra names ("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA"...),
 * which a start or a test may send.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean pushStopped;
    private static String alias;
    private static int aliasSequence;

    private JPushInterface() {
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.aliasSequence = sequence;
        JPushInterface.alias = alias;
    }

    /** The alias last set, as JPush's server would hold it. */
    public static String getAlias() {
        return alias;
    }
}
