/*
 * Runs one of two follow-ups to a bot request, chosen by mode. Mode 0 treats text as an error
 * description: it hides the typing indicator, toasts the error and posts a fixed SYSTEM fallback
 * message through ChatMessageRunnable mode 0 on mainHandler. Any other mode treats text as the
 * bot's reply and passes it to processResponseChunks. If that throws, the whole text goes to
 * postBotResponse instead.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import com.torvilor.randomvideocall.model.MessageType;
import com.torvilor.randomvideocall.activity.ChatActivity;
import com.torvilor.randomvideocall.model.ChatMessage;

import java.util.UUID;

public final class ChatErrorRunnable implements Runnable {
    public final ChatActivity activity;
    public final String text;
    /**
     * 0 handles an error and any other value processes a reply.
     */
    public final int mode;
    
    public ChatErrorRunnable(ChatActivity activity, String text, int mode) {
        this.activity = activity;
        this.text = text;
        this.mode = mode;
    }
    
    @Override
    public void run() {
        switch (mode) {
            case 0:
                try {
                    // Hide typing indicator
                    activity.typingIndicator.hide();
                    
                    // Show error toast
                    Toast.makeText(activity, "Error getting response: " + text, Toast.LENGTH_SHORT).show();
                    
                    // Add a fallback message
                    ChatMessage errorMessage = new ChatMessage(
                            UUID.randomUUID().toString(),
                            "system",
                            activity.userId,
                            "Sorry, I couldn't process that. Please try again.",
                            System.currentTimeMillis(),
                            true,
                            MessageType.SYSTEM
                    );
                    
                    // Posted to run on the next pass of the main loop. ChatMessageRunnable mode 0
                    // hops to the UI thread before saving and showing the message.
                    activity.mainHandler.postDelayed(new ChatMessageRunnable(activity, errorMessage, 0), 0L);
                } catch (Exception e) {
                    // Any exception in this branch is only logged, and the steps after the failing
                    // one are skipped.
                    Log.e("ChatActivity", "Error handling API error", e);
                }
                break;
            default:
                try {
                    // Only an exception from processResponseChunks triggers the fallback. An
                    // exception thrown by postBotResponse itself is not caught here.
                    activity.processResponseChunks(text);
                } catch (Exception e) {
                    Log.e("ChatActivity", "Error in chunks processing", e);
                    
                    // Fallback in case of error
                    activity.postBotResponse(text);
                }
                break;
        }
    }
}
