/*
 * Routes clicks on the chat screen by an action code fixed at construction: 0 closes the activity,
 * 1 asks for image-reading permission before offering image sources, and any other code sends the
 * typed text. The send path trims the input, clears the field and builds an outgoing ChatMessage
 * addressed to the bot profile. It then tries to store the message through the activity's chatDao,
 * appends it to the activity's messages list, notifies the adapter, scrolls, and hands the text to
 * requestBotResponse. A failed save is only logged and the message is still shown; any other
 * exception is logged and toasted.
 */
package app.ui.listeners;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torvilor.randomvideocall.model.MessageType;
import com.torvilor.randomvideocall.activity.ChatActivity;
import com.torvilor.randomvideocall.model.ChatMessage;
import dialogs.PermissionDialog;

import java.util.UUID;

/**
 * Click listener for chat-related UI interactions
 */
public final class ChatClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    /**
     * Chooses the onClick branch: 0 finishes the activity, 1 starts the permission flow, and every
     * other value, negative or above 1, sends the message.
     */
    public final int action;
    
    public ChatClickListener(ChatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES, while earlier
                // versions ask for the external storage pair. Both paths use callback action 0, so
                // once access is granted PermissionRequestCallback shows the camera, gallery and
                // cancel chooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String[] permissions = {"android.permission.READ_MEDIA_IMAGES"};
                    PermissionRequestCallback callback = new PermissionRequestCallback(activity, 0);
                    PermissionDialog dialog = new PermissionDialog();
                    dialog.callback = callback;
                    dialog.message = "If you reject permission, you can not send images\n\nPlease turn on permissions at [Setting] > [Permission]";
                    dialog.permissions = permissions;
                    dialog.request();
                } else {
                    String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};
                    PermissionRequestCallback callback = new PermissionRequestCallback(activity, 0);
                    PermissionDialog dialog = new PermissionDialog();
                    dialog.callback = callback;
                    dialog.message = "If you reject permission, you can not send images\n\nPlease turn on permissions at [Setting] > [Permission]";
                    dialog.permissions = permissions;
                    dialog.request();
                }
                break;
            default:
                try {
                    String text = activity.binding.editMessage.getText().toString().trim();
                    // Whitespace-only input trims to empty and is ignored, so nothing is cleared,
                    // saved or sent. Text with surrounding spaces is sent trimmed.
                    if (!text.isEmpty()) {
                        activity.binding.editMessage.setText("");
                        // Each message gets a fresh random UUID as its id and the current
                        // wall-clock time in milliseconds as its timestamp.
                        ChatMessage message = new ChatMessage(UUID.randomUUID().toString(), activity.userId,
                                activity.botProfile.getId(), text, System.currentTimeMillis(), true,
                                MessageType.TEXT);
                        // The save has its own try, so a database error is only logged and does
                        // not stop the message from being shown or the bot from being asked.
                        try {
                            activity.chatDao.saveMessage(message);
                            Log.d("ChatActivity", "User message saved to database: " + message.getId());
                        } catch (Exception e) {
                            Log.e("ChatActivity", "Error saving user message to database", e);
                        }
                        activity.messages.add(message);
                        // After the add, size() - 1 is the new message's index. With two earlier
                        // messages it is 2, which is both the inserted position and the scroll
                        // target.
                        activity.chatAdapter.notifyItemInserted(activity.messages.size() - 1);
                        activity.binding.recyclerChat.scrollToPosition(activity.messages.size() - 1);
                        // Called last, so the user's own message is already on screen before any
                        // reply work starts.
                        activity.requestBotResponse(text);
                    }
                } catch (Exception e) {
                    Log.e("ChatActivity", "Error sending message", e);
                    Toast.makeText(activity, "Error sending message: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
