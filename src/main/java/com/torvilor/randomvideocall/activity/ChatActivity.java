package com.torvilor.randomvideocall.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.ui.listeners.ResultHandler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.listeners.GalleryPickCallback;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import api.BotReplyTask;

import com.torvilor.randomvideocall.model.BotProfile;
import com.torvilor.randomvideocall.model.ChatMessage;

import app.presenter.ChatAdapter;
import api.BotRequestClient;
import app.chat.ChatDatabaseHelper;
import app.binding.ChatBaseBinding;
import app.ui.listeners.ChatActivityHolder;
import app.ui.listeners.ChatClickListener;
import app.ui.listeners.ChatErrorRunnable;
import app.ui.listeners.ChatMessageRunnable;
import app.res.DrawableResIds;
import app.res.LayoutResIds;
import app.transport.BotStatusTracker;
import com.torvilor.randomvideocall.model.MessageType;
import util.MessageChunker;
import prefs.PreferenceStore;
import util.TypingIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

/**
 * Chat screen for the single bot named by the "bot_id" intent extra. The activity finishes at once
 * if that extra is missing or matches no stored profile, so later code may assume botProfile is
 * set.
 */
public class ChatActivity extends AppCompatActivity {
    private static final String TAG = "ChatActivity";

    public final ChatActivityHolder statusCallback = new ChatActivityHolder(this);
    public ChatBaseBinding binding;
    public ChatDatabaseHelper chatDao;
    public PreferenceStore userSession;
    public BotProfile botProfile;
    public ChatAdapter chatAdapter;
    public ArrayList<ChatMessage> messages;
    public String userId;
    public Handler mainHandler;
    public TypingIndicator typingIndicator;
    public BotRequestClient botRequestClient;
    public MessageChunker messageChunker;
    public BotStatusTracker statusTracker;
    public final ActivityResultLauncher<Intent> photoPickerLauncher = 
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GalleryPickCallback(this, 28));

    /**
     * Post a bot response directly to the UI thread
     */
    public final void postBotResponse(String response) {
        // Both outcomes go through runOnUiThread, so this may be called from a background thread.
        // A null or empty response becomes an error notice instead of a chat message.
        try {
            // Validate response
            if (response == null || response.isEmpty()) {
                runOnUiThread(new ChatErrorRunnable(this, "Empty response from bot", 0));
                return;
            }

            // Create message directly
            ChatMessage message = createBotMessage(response);

            // Post directly to main thread
            runOnUiThread(new ChatMessageRunnable(this, message, 1));

        } catch (Exception e) {
            Log.e(TAG, "Critical error adding direct bot response", e);
            typingIndicator.cancel();
            
            // Retry posting the response
            postBotResponse(response);
        }
    }


    /**
     * Cache an image locally and return its URI
     */
    public final Uri cacheImageLocally(Uri sourceUri) {
        // Copies the source content into app-private files/chat_images so the message keeps a file
        // URI of its own. It returns null when the resolver gives no stream or any step throws,
        // and the caller then uses the source URI instead.
        try {
            // Create image directory if it doesn't exist
            File cacheDir = new File(getFilesDir(), "chat_images");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // Create a unique filename: a time-based one could be the source's own name (a camera
            // photo saved in the same millisecond), and opening the copy would empty the source.
            String filename = "chat_image_" + UUID.randomUUID() + ".jpg";
            File outputFile = new File(cacheDir, filename);

            // Open input stream
            InputStream inputStream = getContentResolver().openInputStream(sourceUri);
            if (inputStream == null) {
                return null;
            }

            // Copy image to local file
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            // Copies in 4096-byte blocks. read returns -1 only at end of stream, and write uses
            // the count actually read, so a short last block is not padded.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            // Close streams
            inputStream.close();
            outputStream.flush();
            outputStream.close();

            // Return file URI
            return Uri.fromFile(outputFile);

        } catch (Exception e) {
            Log.e(TAG, "Error caching image locally", e);
            return null;
        }
    }

    /**
     * Create a bot message object
     */
    public final ChatMessage createBotMessage(String content) {
        // The bot is the sender and the user the receiver, the reverse of sendPhotoMessage, which
        // also passes true where this passes false. Every message gets a fresh random UUID.
        return new ChatMessage(
                UUID.randomUUID().toString(),
                botProfile.getId(),
                userId,
                content,
                System.currentTimeMillis(),
                false,
                MessageType.TEXT);
    }

    /**
     * Parse the numeric suffix of a bot ID
     */
    public final int parseBotId(String botId) {
        // Takes the text after the last underscore, so "bot_12" gives 12 and "a_b_7" gives 7. A
        // null id, an id with no underscore, or a non-numeric tail gives 1. Registration and
        // unregistration both go through this method, so they always agree on the key.
        try {
            if (botId != null && botId.contains("_")) {
                String[] parts = botId.split("_");
                return Integer.parseInt(parts[parts.length - 1]);
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error parsing bot ID: " + botId, e);
        }
        return 1;
    }

    public final void requestBotResponse(String userMessage) {
        // Sends only the last 10 stored messages as context. The request runs on
        // botRequestClient's executor, not on this thread.
        try {
            // Get recent chat history
            ArrayList<ChatMessage> history = chatDao.getChatHistory(
                    10, userId, botProfile.getId());

            // Send to bot API on the client's executor
            botRequestClient.executor.execute(new BotReplyTask(botRequestClient, botProfile, history, userMessage,
                    new ResultHandler(this, 24)));

        } catch (Exception e) {
            Log.e(TAG, "Error preparing bot response request", e);
            // Nothing was submitted, so no reply will come to stop the typing indicator; it is
            // stopped here instead.
            typingIndicator.cancel();
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    public final void loadChatHistory() {
        try {
            // Clearing first keeps a reload from duplicating messages already shown.
            messages.clear();

            ArrayList<ChatMessage> chatHistory = chatDao.getChatHistory(100, userId, botProfile.getId());

            Log.d(TAG, "Loaded " + chatHistory.size() + " messages from database");

            if (chatHistory.isEmpty()) {
                Log.d(TAG, "No chat history found, adding welcome message");
                ChatMessage welcome = new ChatMessage(
                        UUID.randomUUID().toString(),
                        botProfile.getId(),
                        userId,
                        "Hi there! I'm " + botProfile.getName() + ". How can I help you today?",
                        System.currentTimeMillis(),
                        false,
                        MessageType.TEXT);
                // The welcome message is saved, so the next load finds history and does not add a
                // second one.
                chatDao.saveMessage(welcome);
                messages.add(welcome);
            } else {
                Log.d(TAG, "Adding " + chatHistory.size() + " messages to chat");
                messages.addAll(chatHistory);
            }

            // Update adapter
            chatAdapter.notifyDataSetChanged();

            // Scroll to bottom
            binding.recyclerChat.scrollToPosition(messages.size() - 1);
        } catch (Exception e) {
            Log.e(TAG, "Error loading chat history", e);
            Toast.makeText(this, "Error loading chat history: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Process response chunks and send them as regular text messages
     */
    public final void processResponseChunks(String response) {
        // Splits a bot reply into several text messages, each saved and then posted. If the
        // chunker returns nothing, the whole reply is used as one chunk, and empty chunks are
        // skipped. A failure on one chunk skips only that chunk. Any other failure hands the whole
        // reply to postBotResponse.
        try {
            // Add an initial defensive check for null or empty response
            if (response == null || response.isEmpty()) {
                // Throwing sends null or empty input to the outer catch. postBotResponse then
                // turns it into an error notice.
                throw new IllegalArgumentException("Response is empty");
            }

            // Split the response into chunks
            ArrayList<String> chunks = messageChunker.split(response);

            // Defensive check for empty chunks
            if (chunks.isEmpty()) {
                Log.e(TAG, "No valid chunks in response");
                chunks = new ArrayList<>();
                chunks.add(response); // Fall back to using whole response
            }

            // Process each chunk
            for (String chunk : chunks) {
                // Skip null or empty chunks
                if (chunk == null || chunk.isEmpty()) {
                    continue;
                }

                // Create and save a regular text message
                ChatMessage message = createBotMessage(chunk);

                // Scoped to one chunk so a failed save does not stop the chunks after it.
                try {
                    // Save to database
                    chatDao.saveMessage(message);
                    Log.d(TAG, "Added message to database: " + message.getId());

                    // Send message directly to the UI
                    runOnUiThread(new ChatMessageRunnable(
                            this, message, 2));
                } catch (Exception e) {
                    // Log but continue with other chunks
                    Log.e(TAG, "Error saving message to database", e);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Critical error processing and sending chunks", e);
            typingIndicator.cancel();

            // Last resort - send the whole response directly
            postBotResponse(response);
        }
    }



    /**
     * Send a photo message to the chat
     */
    public final void sendPhotoMessage(Uri imageUri) {
        try {
            // Also reached with null from onActivityResult when writing the camera bitmap failed.
            if (imageUri == null) {
                Toast.makeText(this, "Error: Photo not available", Toast.LENGTH_SHORT).show();
                return;
            }

            // Save image locally
            Uri localCopy = cacheImageLocally(imageUri);
            if (localCopy == null) {
                localCopy = imageUri; // Fall back to original if caching fails
            }

            // Create a new message for the image
            ChatMessage imageMessage = new ChatMessage(
                    UUID.randomUUID().toString(),
                    userId,
                    botProfile.getId(),
                    "[Photo]", // Placeholder text
                    System.currentTimeMillis(),
                    true,
                    MessageType.IMAGE);

            // Set image URL
            imageMessage.setImageUrl(localCopy.toString());

            // Save message to database
            chatDao.saveMessage(imageMessage);
            // The message is saved first and then appended. The insert notification must come
            // after the add, because it uses the new last index.
            messages.add(imageMessage);

            // Update the UI
            chatAdapter.notifyItemInserted(messages.size() - 1);
            binding.recyclerChat.scrollToPosition(messages.size() - 1);

            // Ask the bot to respond to the photo
            String imagePrompt = "[I've sent you a photo of myself]";
            // The bot receives a fixed text prompt, not the image itself.
            requestBotResponse(imagePrompt);

        } catch (Exception e) {
            Log.e(TAG, "Error sending photo message", e);
            Toast.makeText(this, "Error sending photo: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with a Bitmap under the "data" extra is handled here. Every other
        // result is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Handle camera result
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                if (imageBitmap != null) {
                    // Save the bitmap to a file and send its Uri
                    Uri savedImageUri;
                    try {
                        // Create a directory in the app's files directory
                        File storageDir = new File(getFilesDir(), "chat_images");
                        if (!storageDir.exists()) {
                            storageDir.mkdirs();
                        }

                        // Create a unique filename
                        String filename = "chat_image_" + System.currentTimeMillis() + ".jpg";
                        File outputFile = new File(storageDir, filename);

                        // Save the bitmap to file
                        FileOutputStream fos = new FileOutputStream(outputFile);
                        // JPEG quality 95 on the 0–100 scale.
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                        fos.flush();
                        fos.close();

                        // Get the URI for the saved file
                        savedImageUri = Uri.fromFile(outputFile);

                    } catch (IOException e) {
                        Log.e(TAG, "Error creating image file", e);
                        // A null here makes sendPhotoMessage show "Photo not available" instead of
                        // sending.
                        savedImageUri = null;
                    }

                    // Send the message with the file Uri
                    sendPhotoMessage(savedImageUri);
                }
            }
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Set status bar color consistently
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.black));

            binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_chat);

            // Initialize core components first
            userSession = new PreferenceStore(this);
            chatDao = new ChatDatabaseHelper(this);
            botRequestClient = new BotRequestClient(this);
            typingIndicator = new TypingIndicator(binding.layoutTyping);
            messageChunker = new MessageChunker();
            statusTracker = new BotStatusTracker(this);
            mainHandler = new Handler(Looper.getMainLooper());

            // Get user ID from the stored session
            if (userSession.getUser() != null && userSession.getUser().getData() != null) {
                userId = String.valueOf(userSession.getUser().getData().getId());
            } else {
                // Fall back to a generated user ID
                userId = "user_" + System.currentTimeMillis();
                Log.e(TAG, "User data is null, using fallback ID");
            }

            // Get bot profile safely
            if (getIntent() != null && getIntent().hasExtra("bot_id")) {
                String botId = getIntent().getStringExtra("bot_id");
                botProfile = chatDao.getBotProfileById(botId);

                // finish() plus return stops setup before anything reads the null botProfile.
                if (botProfile == null) {
                    Toast.makeText(this, "Bot profile not found", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            } else {
                Toast.makeText(this, "Bot ID not provided", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // Register for status updates safely
            try {
                int safeBotId = parseBotId(botProfile.getId());
                statusTracker.registerListener(safeBotId, statusCallback);
            } catch (Exception e) {
                Log.e(TAG, "Error registering status listener: " + e.getMessage());
                // Non-fatal error, continue
            }

            // The order matters. setupRecyclerView creates messages and chatAdapter, which
            // loadChatHistory fills, and bindBotHeader needs statusTracker, which was created
            // above.
            bindBotHeader();
            setupRecyclerView();
            loadChatHistory();
            chatDao.markMessagesRead(userId, botProfile.getId());
            setupClickListeners();
        } catch (Exception e) {

            Log.e(TAG, "Error initializing ChatActivity", e);
            Toast.makeText(this, "Error initializing chat: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish(); // Close activity instead of showing broken UI
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Unregister from status updates using safe ID parsing
        if (statusTracker != null && botProfile != null) {
            try {
                int safeBotId = parseBotId(botProfile.getId());
                ((Map) statusTracker.chatListeners).remove(Integer.valueOf(safeBotId));
                // Removing the pending status update and its handler callback keeps it from
                // running after this activity is gone.
                Runnable pendingUpdate = (Runnable) ((Map) statusTracker.pendingRunnables)
                        .remove(Integer.valueOf(safeBotId));
                if (pendingUpdate != null) {
                    ((Handler) statusTracker.mainHandler).removeCallbacks(pendingUpdate);
                }
            } catch (Exception e) {
                Log.e(TAG, "Error unregistering status listener", e);
            }
        }

        if (mainHandler != null) {
            // A null token removes every pending callback and message on this handler.
            mainHandler.removeCallbacksAndMessages(null);
        }

        if (typingIndicator != null) {
            typingIndicator.cancel();
        }


    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Mark messages as read when user opens the chat
        try {
            // Runs on every resume as well as at creation, so messages that arrive while the chat
            // is in the background count as read on return. The catch also covers a null
            // botProfile when onCreate ended early.
            chatDao.markMessagesRead(userId, botProfile.getId());
        } catch (Exception e) {
            Log.e(TAG, "Error marking messages as read", e);
        }
    }

    public final void setupRecyclerView() {
        try {
            // This class only changes this list in place (clear, add, addAll) and then notifies
            // chatAdapter; it never swaps in a new list.
            messages = new ArrayList<>();
            chatAdapter = new ChatAdapter(this, messages, userId);
            binding.recyclerChat.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerChat.setAdapter(chatAdapter);
        } catch (Exception e) {
            Log.e(TAG, "Error setting up chat RecyclerView", e);
        }
    }

    public final void setupClickListeners() {
        try {
            // The integer picks the listener's action: 0 for back, 1 for attach, 2 for send.
            binding.btnBack.setOnClickListener(new ChatClickListener(this, 0));

            binding.btnAttach.setOnClickListener(new ChatClickListener(this, 1));

            // Set click listener for send button
            binding.btnSend.setOnClickListener(new ChatClickListener(this, 2));
        } catch (Exception e) {
            Log.e(TAG, "Error setting up click listeners", e);
        }
    }

    public final void bindBotHeader() {
        try {
            binding.tvBotName.setText(botProfile.getName());
            updateStatusText(botProfile.getStatus());

            // The URL is the fixed host, a "/", then botProfile.getImageUrl(). A stored value that
            // starts with "/" therefore yields a double slash.
            com.bumptech.glide.Glide.with(this)
                    .load("https://"
                            + "media.example" + "/"
                            + botProfile.getImageUrl())
                    .placeholder(DrawableResIds.image_1)
                    .error(DrawableResIds.image_1)
                    .circleCrop()
                    .into(binding.imgBotProfile);
        } catch (Exception e) {
            Log.e(TAG, "Error setting up UI", e);
        }
    }

    public final void showTypingIndicator(long typingDuration, String pendingResponse) {
        try {
            // Cap typing duration at one second
            long safeDelay = Math.min(typingDuration, 1000L);

            typingIndicator.schedule(safeDelay, new ChatErrorRunnable(this, pendingResponse, 1));
        } catch (Exception e) {
            // Posting the response at once means the reply is still shown if scheduling fails.
            Log.e(TAG, "Error showing typing indicator", e);
            // Recovery - directly post message
            postBotResponse(pendingResponse);
        }
    }


    /**
     * Update the status text using a safe status code
     */
    public final void updateStatusText(int statusCode) {
        // The tracker's text for this bot takes priority. statusCode is used only when that lookup
        // throws: 1 shows Online, 2 shows Away, and anything else shows Offline.
        try {
            int botId = parseBotId(botProfile.getId());
            String statusText = statusTracker.getStatusText(botId);
            binding.tvBotStatus.setText(statusText);
        } catch (Exception e) {
            Log.e(TAG, "Error updating status UI: " + e.getMessage());

            // Fallback status display
            if (statusCode == 1) {
                binding.tvBotStatus.setText("Online");
            } else if (statusCode == 2) {
                binding.tvBotStatus.setText("Away");
            } else {
                binding.tvBotStatus.setText("Offline");
            }
        }
    }
}
