/*
 * Holds a reference to a ChatActivity and adds no behaviour of its own.
 */
package app.ui.listeners;

import com.torvilor.randomvideocall.activity.ChatActivity;

public final class ChatActivityHolder {
    public final ChatActivity activity;

    public ChatActivityHolder(ChatActivity activity) {
        this.activity = activity;
    }
}
