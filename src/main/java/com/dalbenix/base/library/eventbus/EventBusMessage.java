/*
 * The one event type sent through EventBusHelper: a tag that subscribers compare, and a body.
 */
package com.dalbenix.base.library.eventbus;

public class EventBusMessage<T> {
    private final String messageTag;
    private final T messageBody;

    private EventBusMessage(String messageTag, T messageBody) {
        this.messageTag = messageTag;
        this.messageBody = messageBody;
    }

    public static <T> EventBusMessage<T> assembleMessage(String messageTag, T messageBody) {
        return new EventBusMessage<>(messageTag, messageBody);
    }

    public String getMessageTag() {
        return messageTag;
    }

    public T getMessageBody() {
        return messageBody;
    }
}
