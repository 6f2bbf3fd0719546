// Stand-in for SendBird Android SDK 3.x BaseChannel (not served): a channel of the in-process service that keeps its messages and hands new ones to the other members' handlers.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChannel {
    static long sequence;
    final List<BaseMessage> messages = new ArrayList<>();
    private final String url;
    String name;

    BaseChannel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public UserMessage sendUserMessage(String message, final SendUserMessageHandler handler) {
        final User sender = SendBird.getCurrentUser();
        final UserMessage sent = sender == null ? null : add(sender, message, null, null);
        SendBird.post(() -> handler.onSent(sent, sent == null ? SendBird.notConnected() : null));
        return sent;
    }

    UserMessage add(User sender, String text, String data, String customType) {
        UserMessage message = new UserMessage(++sequence, sender, text, data, customType);
        messages.add(message);
        SendBird.deliver(this, message);
        return message;
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }
}
