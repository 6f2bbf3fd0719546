// Stand-in for SendBird Android SDK 3.x (not served): an in-process chat service with users, connection state, push tokens and handlers; callbacks come on the main thread.
package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SendBird {
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, Set<String>> pushTokens = new HashMap<>();
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();
    private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();
    private static String appId;
    private static User currentUser;
    private static ConnectionState connectionState = ConnectionState.CLOSED;

    /**
     * This stub ignores the Context, unlike the SDK, which keeps the application context it is
     * given.
     */
    public static void init(String appId, Context context) {
        SendBird.appId = appId;
    }

    public static void connect(final String userId, final ConnectHandler handler) {
        if (appId == null) {
            post(() -> handler.onConnected(null, new SendBirdException("App ID must be set with init.")));
            return;
        }
        connectionState = ConnectionState.CONNECTING;
        post(() -> {
            currentUser = user(userId);
            connectionState = ConnectionState.OPEN;
            handler.onConnected(currentUser, null);
        });
    }

    public static void disconnect(final DisconnectHandler handler) {
        currentUser = null;
        connectionState = ConnectionState.CLOSED;
        post(handler::onDisconnected);
    }

    public static ConnectionState getConnectionState() {
        return connectionState;
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void registerPushTokenForCurrentUser(String token, final RegisterPushTokenWithStatusHandler handler) {
        if (currentUser == null) {
            post(() -> handler.onRegistered(PushTokenRegistrationStatus.PENDING, null));
            return;
        }
        if (!pushTokens.containsKey(currentUser.getUserId())) {
            pushTokens.put(currentUser.getUserId(), new HashSet<>());
        }
        pushTokens.get(currentUser.getUserId()).add(token);
        post(() -> handler.onRegistered(PushTokenRegistrationStatus.SUCCESS, null));
    }

    public static void unregisterPushTokenForCurrentUser(String token, final UnregisterPushTokenHandler handler) {
        final boolean connected = currentUser != null;
        if (connected && pushTokens.containsKey(currentUser.getUserId())) {
            pushTokens.get(currentUser.getUserId()).remove(token);
        }
        post(() -> handler.onUnregistered(connected ? null : notConnected()));
    }

    public static void addChannelHandler(String identifier, ChannelHandler handler) {
        channelHandlers.put(identifier, handler);
    }

    public static void removeChannelHandler(String identifier) {
        channelHandlers.remove(identifier);
    }

    /**
     * This stub stores connection handlers but never calls them, since it has no connection that
     * can drop, unlike the SDK, which calls them as it reconnects.
     */
    public static void addConnectionHandler(String identifier, ConnectionHandler handler) {
        connectionHandlers.put(identifier, handler);
    }

    public static void removeConnectionHandler(String identifier) {
        connectionHandlers.remove(identifier);
    }

    /** Test entry: the given member (another user's client) sends a text message, with data and custom type, into a channel. */
    public static UserMessage sendUserMessageAs(String userId, String channelUrl, String message, String data, String customType) {
        GroupChannel channel = GroupChannel.channels.get(channelUrl);
        if (channel == null || !channel.hasMember(user(userId))) {
            throw new IllegalArgumentException(userId + " is not a member of " + channelUrl);
        }
        return channel.add(user(userId), message, data, customType);
    }

    static User user(String userId) {
        if (!users.containsKey(userId)) {
            users.put(userId, new User(userId));
        }
        return users.get(userId);
    }

    static SendBirdException notConnected() {
        return new SendBirdException("Connection must be made.");
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void deliver(final BaseChannel channel, final BaseMessage message) {
        User me = currentUser;
        if (me == null || !((GroupChannel) channel).hasMember(me) || ((UserMessage) message).getSender() == me) {
            return;
        }
        for (final ChannelHandler handler : new ArrayList<>(channelHandlers.values())) {
            post(() -> handler.onMessageReceived(channel, message));
        }
    }

    public enum ConnectionState {
        CONNECTING, OPEN, CLOSED
    }

    public enum PushTokenRegistrationStatus {
        SUCCESS, PENDING
    }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface UnregisterPushTokenHandler {
        void onUnregistered(SendBirdException e);
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        /**
         * This stub never calls this, since it has no typing indicators, unlike the SDK, which
         * calls it when a member starts or stops typing.
         */
        public void onTypingStatusUpdated(GroupChannel channel) {
        }
    }
}
