// Stand-in for SendBird Android SDK 3.x User (not served): a chat user of the in-process service.
package com.sendbird.android;

public class User {
    private final String userId;

    User(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return userId;
    }
}
