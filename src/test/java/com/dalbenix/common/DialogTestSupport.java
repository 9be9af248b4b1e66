package com.dalbenix.common;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the common library's tests share: a screen to show dialogs on, ARouter started and stopped
 * around each test, clicks spaced past the dialogs' double-tap guard, and a recorder of event-bus
 * messages.
 */
public final class DialogTestSupport {

    public static class HostActivity extends AppCompatActivity implements Presenter {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    public static class Messages {
        public final List<EventBusMessage> received = new ArrayList<>();

        @Subscribe
        public void onMessage(EventBusMessage message) {
            received.add(message);
        }

        public EventBusMessage last(String tag) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (tag.equals(received.get(i).getMessageTag())) return received.get(i);
            }
            return null;
        }
    }

    /**
     * Starts ARouter and forgets the last click the double-tap guard let through: the clock starts
     * anew with each test, so a click kept from an earlier test could block this one's first.
     */
    public static void start() throws ReflectiveOperationException {
        ARouter.init(RuntimeEnvironment.getApplication());
        Field clicked = EventHelper.class.getDeclaredField("clicked");
        clicked.setAccessible(true);
        clicked.setBoolean(null, false);
    }

    public static void stop() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    public static HostActivity host() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    public static Messages listen() {
        Messages messages = new Messages();
        EventBusHelper.register(messages);
        return messages;
    }

    /**
     * Runs the main thread for a while, so posted work, data-binding passes and layout all happen.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }
}
