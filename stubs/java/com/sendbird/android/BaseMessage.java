// Stand-in for SendBird Android SDK 3.x BaseMessage (not served): a message kept by the in-process service.
package com.sendbird.android;

public abstract class BaseMessage {
    private final long messageId;

    BaseMessage(long messageId) {
        this.messageId = messageId;
    }

    public long getMessageId() {
        return messageId;
    }
}
