/*
 * Exercises EventBusHelper with a subscriber whose only handler is sticky, so it receives the last
 * sticky message when it registers as well as any later plain posts. Every subscriber made through
 * register is kept in a list and unregistered after the test, because the bus outlives each test.
 */
package com.dalbenix.base.library.eventbus;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * EventBusHelper delivers plain and sticky messages; a sticky message waits for a later
 * subscriber until it is removed or anyone unregisters.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusHelperTest {

    /**
     * With sticky set, registering this object also delivers the most recent sticky
     * EventBusMessage still held by the bus.
     */
    public static class StickySubscriber {
        final List<EventBusMessage> received = new ArrayList<>();

        @Subscribe(sticky = true)
        public void onSubscriberEvent(EventBusMessage message) {
            received.add(message);
        }
    }

    private final List<Object> registered = new ArrayList<>();

    private StickySubscriber register() {
        StickySubscriber subscriber = new StickySubscriber();
        EventBusHelper.register(subscriber);
        registered.add(subscriber);
        return subscriber;
    }

    @After
    public void tearDown() {
        for (Object subscriber : registered) {
            EventBusHelper.unregister(subscriber);
        }
    }

    @Test
    public void stickyMessageReachesALaterSubscriber() {
        // Posted before any subscriber exists, so the only way it can reach late is as a sticky
        // event delivered during register.
        EventBusHelper.postSticky(EventBusMessage.assembleMessage("key_refresh_home", false));
        StickySubscriber late = register();

        assertEquals(1, late.received.size());
        assertEquals("key_refresh_home", late.received.get(0).getMessageTag());
        assertEquals(false, late.received.get(0).getMessageBody());

        // registering twice is harmless: no second delivery
        EventBusHelper.register(late);
        assertEquals(1, late.received.size());

        // A plain post reaches only current subscribers; late is one, so it gets a second entry
        // whose body is 7.
        EventBusHelper.post(EventBusMessage.assembleMessage("key_pick_gym", 7));
        assertEquals(2, late.received.size());
        assertEquals(7, late.received.get(1).getMessageBody());
    }

    @Test
    public void removedOrUnregisteredStickyMessagesAreNotDelivered() {
        EventBusMessage<String> message = EventBusMessage.assembleMessage("key_select_card", "card");
        EventBusHelper.postSticky(message);
        // The same instance is removed before anyone registers, so the new subscriber receives
        // nothing.
        EventBusHelper.removeStickyEvent(message);
        assertTrue(register().received.isEmpty());

        EventBusHelper.postSticky(EventBusMessage.assembleMessage("key_select_card", "card"));
        // Unregistering an object that was never registered still drops the pending sticky
        // message, as the empty list below shows.
        EventBusHelper.unregister(new Object());
        assertTrue(register().received.isEmpty());
    }
}
