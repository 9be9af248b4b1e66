/*
 * Adds a result listener to ShareSDK's QQ receive activity before the parent's creation runs, and
 * turns completion or error results into centered toasts. The toast text is a string resource name
 * that is looked up when the toast is shown. When the lookup succeeds, a timer re-shows the toast
 * for three seconds; otherwise the raw name is shown once.
 */
package com.dalbenix.third.app.qq;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.ReceiveActivity;

import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives QQ share results and shows the outcome as a centered toast.
 */
public class QQReceiveActivity extends ReceiveActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listener is handed over before super.onCreate runs. A cancel shows no toast.
        a(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int i) {
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showResultToast("ssdk_oks_share_completed");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Every error, whatever the throwable, shows the same resource name.
                showResultToast("ssdk_qq_client_inavailable");
            }
        });
        super.onCreate(savedInstanceState);
    }

    private void showResultToast(final String text) {
        // This is only for logging. The name is looked up again inside the callback.
        Logger.d("share", "resOrName:" + ResourcesUtils.getString(getApplicationContext(), ResHelper.b(this, text)));
        UIHandler.a(0, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                int resid = ResHelper.b(QQReceiveActivity.this, text);
                // Only a positive id counts as a string resource. Zero or below falls to the else
                // branch and shows the raw name.
                if (resid > 0) {
                    Toast toast = Toasty.center(getApplicationContext(), ResourcesUtils.getString(getApplicationContext(), resid), Toast.LENGTH_LONG);
                    // With a 500 ms period, the toast is shown at 0, 500, …, 2500 ms, about six
                    // times, before the 3000 ms cancel.
                    showToastForDuration(toast, 3000);
                } else {
                    // no string resource with that name: show the text itself
                    Toasty.center(getApplicationContext(), text, Toast.LENGTH_LONG).show();
                }
                // Returning false reports the message as not handled by this callback.
                return false;
            }
        });
    }

    /**
     * Re-shows the toast every 500 ms until the given duration has passed.
     */
    public void showToastForDuration(final Toast toast, final int duration) {
        // The repeating task starts at once with a 500 ms period. Each java.util.Timer runs its
        // tasks on its own background thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 500);

        // This one-shot timer ends the display after duration ms.
        final Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                // The toast is cancelled first, then the repeating timer, so no further show calls
                // are scheduled.
                toast.cancel();
                timer.cancel();
                timer2.cancel();

            }
        }, duration);

    }
}
