/*
 * Adds one ChatMessage to the chat screen in a way chosen by mode. Mode 0 only re-posts the
 * message with mode 3 through runOnUiThread, so the real work runs on the UI thread. Mode 1 and
 * the default branch save through chatDao and then show the message, while mode 2 only shows it.
 * Showing means appending to activity.messages, notifying the adapter of an insertion at the last
 * index and scrolling there. Errors are logged, and in the saving branches they are also toasted.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import com.torvilor.randomvideocall.activity.ChatActivity;
import com.torvilor.randomvideocall.model.ChatMessage;

public final class ChatMessageRunnable implements Runnable {
    public final ChatActivity activity;
    public final ChatMessage message;
    /**
     * 0 hops to the UI thread, 1 saves and shows, 2 shows only, and any other value saves and
     * shows after a null check.
     */
    public final int mode;
    
    public ChatMessageRunnable(ChatActivity activity, ChatMessage message, int mode) {
        this.activity = activity;
        this.message = message;
        this.mode = mode;
    }
    
    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Mode 3 falls to the default branch. It must not be 0, or the runnable would keep
                // re-posting itself.
                activity.runOnUiThread(new ChatMessageRunnable(activity, message, 3));
                break;
            case 1:
                // Saving comes first, so if it throws, the message is not added to the list
                // either.
                try {
                    // Save to database and add to UI
                    activity.chatDao.saveMessage(message);
                    activity.messages.add(message);
                    activity.chatAdapter.notifyItemInserted(activity.messages.size() - 1);
                    activity.binding.recyclerChat.scrollToPosition(activity.messages.size() - 1);
                } catch (Exception e) {
                    Log.e("ChatActivity", "Error adding direct bot response", e);
                    Toast.makeText(activity, "Error showing message", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                try {
                    // Add to UI
                    activity.messages.add(message);
                    activity.chatAdapter.notifyItemInserted(activity.messages.size() - 1);
                    activity.binding.recyclerChat.scrollToPosition(activity.messages.size() - 1);
                } catch (Exception e) {
                    Log.e("ChatActivity", "Error adding chunked message to chat UI", e);
                }
                break;
            default:
                try {
                    // Only the default branch rejects a null message, and it returns before any
                    // save or display.
                    if (message == null) {
                        Log.e("ChatActivity", "Attempted to add null message to chat");
                        return;
                    }
                    
                    // Save to database
                    activity.chatDao.saveMessage(message);
                    
                    // Add to UI
                    activity.messages.add(message);
                    // size() - 1 after the add is the new row. For a list that was empty it is 0.
                    activity.chatAdapter.notifyItemInserted(activity.messages.size() - 1);
                    activity.binding.recyclerChat.scrollToPosition(activity.messages.size() - 1);
                } catch (Exception e) {
                    Log.e("ChatActivity", "Error adding message to chat", e);
                    Toast.makeText(activity, "Error displaying message", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
