/*
 * Guards clicks against repeats: passesInterval lets a click through only when at least the given
 * number of milliseconds have passed since the last click it let through. The time of that click
 * is shared by every EventHelper, so one quick double tap anywhere counts once. ClickConsumer is
 * an RxJava consumer that hands each click to onClick.
 */
package com.dalbenix.common;

import android.os.SystemClock;

import io.reactivex.functions.Consumer;

public class EventHelper {
    private static boolean clicked;
    private static long lastClickTime;

    public static EventHelper create() {
        return new EventHelper();
    }

    public boolean passesInterval(long interval) {
        long now = SystemClock.elapsedRealtime();
        synchronized (EventHelper.class) {
            if (clicked && now - lastClickTime < interval) {
                return false;
            }
            clicked = true;
            lastClickTime = now;
            return true;
        }
    }

    public static abstract class ClickConsumer<T> implements Consumer<T> {
        @Override
        public void accept(T t) {
            onClick(t);
        }

        public abstract void onClick(T t);
    }
}
