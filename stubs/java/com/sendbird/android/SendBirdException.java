// Stand-in for SendBird Android SDK 3.x SendBirdException (not served).
package com.sendbird.android;

public class SendBirdException extends Exception {
    public SendBirdException(String message) {
        super(message);
    }
}
