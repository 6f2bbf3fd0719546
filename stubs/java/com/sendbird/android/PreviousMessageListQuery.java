// Stand-in for SendBird Android SDK 3.x PreviousMessageListQuery (not served): pages back through a channel's messages, older on each load.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreviousMessageListQuery {
    private final BaseChannel channel;
    private long beforeId = Long.MAX_VALUE;

    PreviousMessageListQuery(BaseChannel channel) {
        this.channel = channel;
    }

    /**
     * Unlike the SDK, which asks the SendBird server, this stub reads the channel's in-process
     * messages below ids already returned.
     */
    public void load(int limit, boolean reverse, final MessageListQueryResult handler) {
        if (SendBird.getCurrentUser() == null) {
            SendBird.post(() -> handler.onResult(null, SendBird.notConnected()));
            return;
        }
        final List<BaseMessage> page = new ArrayList<>();
        for (int i = channel.messages.size() - 1; i >= 0 && page.size() < limit; i--) {
            if (channel.messages.get(i).getMessageId() < beforeId) {
                page.add(channel.messages.get(i));
            }
        }
        if (!page.isEmpty()) {
            beforeId = page.get(page.size() - 1).getMessageId();
        }
        if (!reverse) {
            Collections.reverse(page);
        }
        SendBird.post(() -> handler.onResult(page, null));
    }

    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> list, SendBirdException e);
    }
}
