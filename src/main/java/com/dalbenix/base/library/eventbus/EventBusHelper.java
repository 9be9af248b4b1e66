/*
 * Static wrapper around one shared EventBus held in mEventBus. register and unregister guard their
 * calls with mEventBus.b(subscriber), and the post methods pass EventBusMessage objects through
 * unchanged.
 */
package com.dalbenix.base.library.eventbus;

import org.greenrobot.eventbus.EventBus;

public final class EventBusHelper {

    private static EventBus mEventBus = EventBus.a();

    public static void register(Object subscriber) {
        if (!mEventBus.b(subscriber)) {
            mEventBus.a(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (mEventBus.b(subscriber)) {
            mEventBus.c(subscriber);
        }

        // This runs on every unregister, whether or not the subscriber passed the check above.
        mEventBus.b();
    }

    public static void removeStickyEvent(EventBusMessage eventBusMessage) {
        mEventBus.f(eventBusMessage);
    }

    public static void post(EventBusMessage eventBusMessage) {
        mEventBus.d(eventBusMessage);
    }

    public static void postSticky(EventBusMessage eventBusMessage) {
        mEventBus.e(eventBusMessage);
    }

}
