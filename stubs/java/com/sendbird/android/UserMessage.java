// Stand-in for SendBird Android SDK 3.x UserMessage (not served): a text message, its sender and its data and custom type.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    private final String message;
    private final User sender;
    private final String data;
    private final String customType;

    UserMessage(long messageId, User sender, String message, String data, String customType) {
        super(messageId);
        this.sender = sender;
        this.message = message;
        this.data = data;
        this.customType = customType;
    }

    public String getMessage() {
        return message;
    }

    public User getSender() {
        return sender;
    }

    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType;
    }
}
