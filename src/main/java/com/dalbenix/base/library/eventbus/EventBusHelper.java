/*
 * Static wrapper around one shared EventBus held in mEventBus. register and unregister guard their
 * calls with mEventBus.isRegistered(subscriber), and the post methods pass EventBusMessage objects through
 * unchanged.
 */
package com.dalbenix.base.library.eventbus;

import org.greenrobot.eventbus.EventBus;

public final class EventBusHelper {

    private static EventBus mEventBus = EventBus.getDefault();

    public static void register(Object subscriber) {
        if (!mEventBus.isRegistered(subscriber)) {
            mEventBus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (mEventBus.isRegistered(subscriber)) {
            mEventBus.unregister(subscriber);
        }

        // This runs on every unregister, whether or not the subscriber passed the check above.
        mEventBus.removeAllStickyEvents();
    }

    public static void removeStickyEvent(EventBusMessage eventBusMessage) {
        mEventBus.removeStickyEvent(eventBusMessage);
    }

    public static void post(EventBusMessage eventBusMessage) {
        mEventBus.post(eventBusMessage);
    }

    public static void postSticky(EventBusMessage eventBusMessage) {
        mEventBus.postSticky(eventBusMessage);
    }

}
