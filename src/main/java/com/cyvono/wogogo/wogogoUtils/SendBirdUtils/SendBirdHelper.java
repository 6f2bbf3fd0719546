/*
 * Chat UI helpers: one hides the soft keyboard for a view, the other builds a channel title from
 * every member except the signed-in SendBird user.
 */
package com.cyvono.wogogo.wogogoUtils.SendBirdUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;

import java.util.ArrayList;
import java.util.List;

public class SendBirdHelper {

    public static void hideKeyboard(View view) {
        // A null view is ignored.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The other members' nicknames, or the channel name when the user is alone in it.
     */
    public static String getGroupChannelTitle(GroupChannel channel) {
        List<String> names = new ArrayList<>();
        // Needs a signed-in SendBird user, since getCurrentUser is read once per member. Example:
        // members Amy (self), Bob and Cy give "Bob, Cy"; Amy alone gives the channel name.
        for (User u : channel.getMembers()) {
            if (!u.getUserId().equals(SendBird.getCurrentUser().getUserId())) names.add(u.getNickname());
        }
        return names.isEmpty() ? channel.getName() : TextUtils.join(", ", names);
    }
}
