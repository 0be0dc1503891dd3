/*
 * Shows chat messages in a RecyclerView with one of five row kinds: system notices, and sent or
 * received rows for both text and images. getItemViewType picks the kind from the message type and
 * from whether the sender id matches the current user. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts the holder back by its view type and fills it.
 * Text and image rows show the send time on a 12-hour clock, while system rows show only their
 * content. The list is kept by reference, so callers change it and then notify the adapter.
 */
package app.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutResIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torvilor.randomvideocall.model.ChatMessage;
import com.torvilor.randomvideocall.model.MessageType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView Adapter for displaying chat messages
 */
public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * These codes only need to be distinct. They travel from getItemViewType to onCreateViewHolder
     * and back through the holder's view type.
     */
    private static final int VIEW_TYPE_SENT = 1;
    private static final int VIEW_TYPE_RECEIVED = 2;
    private static final int VIEW_TYPE_SENT_IMAGE = 4;
    private static final int VIEW_TYPE_RECEIVED_IMAGE = 5;
    private static final int VIEW_TYPE_SYSTEM = 3;

    public final Context context;
    public final List<ChatMessage> messages;
    /**
     * Compared with each message's sender id to decide whether the message is drawn as sent or
     * received.
     */
    public final String currentUserId;

    public ChatAdapter(Context context, ArrayList<ChatMessage> messages, String currentUserId) {
        this.context = context;
        this.messages = messages;
        this.currentUserId = currentUserId;
    }
    
    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);

        // System messages return before the sender is compared, so they never have their sender id
        // read. Every other message needs a non-null sender id, because equals is called on it.
        if (message.getMessageType() == MessageType.SYSTEM) {
            return VIEW_TYPE_SYSTEM;
        }
        
        // Check if message is from current user
        boolean isSent = message.getSenderId().equals(currentUserId);
        
        // For image messages
        if (message.getMessageType() == MessageType.IMAGE) {
            // Image messages get their own layouts. Any type other than SYSTEM or IMAGE is treated
            // as text.
            return isSent ? VIEW_TYPE_SENT_IMAGE : VIEW_TYPE_RECEIVED_IMAGE;
        }
        
        // For text messages
        return isSent ? VIEW_TYPE_SENT : VIEW_TYPE_RECEIVED;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        
        // An unknown code reaches the default branch and gets a system row, so a holder is always
        // returned.
        switch (viewType) {
            case VIEW_TYPE_SENT_IMAGE:
                view = LayoutInflater.from(context).inflate(LayoutResIds.item_message_sent_image, parent, false);
                return new SentImageViewHolder(view);
                
            case VIEW_TYPE_RECEIVED_IMAGE:
                view = LayoutInflater.from(context).inflate(LayoutResIds.item_message_received_image, parent, false);
                return new ReceivedImageViewHolder(view);
                
            case VIEW_TYPE_RECEIVED:
                view = LayoutInflater.from(context).inflate(LayoutResIds.item_message_received, parent, false);
                return new ReceivedMessageViewHolder(view);

            case VIEW_TYPE_SYSTEM:
            default:
                view = LayoutInflater.from(context).inflate(LayoutResIds.item_message_system, parent, false);
                return new SystemMessageViewHolder(view);
                
            case VIEW_TYPE_SENT:
                view = LayoutInflater.from(context).inflate(LayoutResIds.item_message_sent, parent, false);
                return new SentMessageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        
        // The switch uses the holder's own view type, which RecyclerView took from
        // getItemViewType, so each cast matches the holder built for that code. A code outside
        // these five cases binds nothing.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_SENT_IMAGE:
                bindSentImageMessage((SentImageViewHolder) holder, message);
                break;
                
            case VIEW_TYPE_RECEIVED_IMAGE:
                bindReceivedImageMessage((ReceivedImageViewHolder) holder, message);
                break;

            case VIEW_TYPE_SYSTEM:
                bindSystemMessage((SystemMessageViewHolder) holder, message);
                break;
                
            case VIEW_TYPE_RECEIVED:
                bindReceivedMessage((ReceivedMessageViewHolder) holder, message);
                break;
                
            case VIEW_TYPE_SENT:
                bindSentMessage((SentMessageViewHolder) holder, message);
                break;
        }
    }

    /**
     * Bind sent text message
     */
    private void bindSentMessage(SentMessageViewHolder holder, ChatMessage message) {
        holder.messageText.setText(message.getContent());
        
        // Format timestamp
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // The timestamp is read as epoch milliseconds in the default time zone. "hh:mm a" gives a
        // zero-padded 12-hour time, so 14:05 shows as 02:05 PM.
        calendar.setTimeInMillis(message.getTimestamp());
        String timeString = android.text.format.DateFormat.format("hh:mm a", calendar).toString();
        holder.timestampText.setText(timeString);
    }

    private void bindSystemMessage(SystemMessageViewHolder holder, ChatMessage message) {
        // System rows show only their text, with no time.
        holder.systemMessageText.setText(message.getContent());
    }

    /**
     * Bind received text message
     */
    private void bindReceivedMessage(ReceivedMessageViewHolder holder, ChatMessage message) {
        // Same steps as the sent text row; only the holder class differs.
        holder.messageText.setText(message.getContent());
        
        // Format timestamp
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(message.getTimestamp());
        String timeString = android.text.format.DateFormat.format("hh:mm a", calendar).toString();
        holder.timestampText.setText(timeString);
    }

    /**
     * Bind sent image message
     */
    private void bindSentImageMessage(SentImageViewHolder holder, ChatMessage message) {
        // Load image using Glide
        if (message.getImageUrl() != null && !message.getImageUrl().isEmpty()) {
            // The row view's own context is used for the request. The string is parsed as a Uri,
            // and centerCrop scales the picture to fill the view and trims the overflow.
            Context imageContext = holder.itemView.getContext();
            RequestBuilder<Drawable> request = Glide.with(imageContext)
                    .load(Uri.parse(message.getImageUrl()));
            request.centerCrop().into(holder.imageView);
        } else {
            // A recycled row must not keep another message's picture.
            Glide.with(holder.itemView.getContext()).clear(holder.imageView);
        }
        
        // Format timestamp
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(message.getTimestamp());
        String timeString = android.text.format.DateFormat.format("hh:mm a", calendar).toString();
        holder.timestampText.setText(timeString);
    }

    /**
     * Bind received image message
     */
    private void bindReceivedImageMessage(ReceivedImageViewHolder holder, ChatMessage message) {
        // Load image using Glide
        if (message.getImageUrl() != null && !message.getImageUrl().isEmpty()) {
            // Same steps as the sent image row, including clearing the view when there is no
            // address.
            Context imageContext = holder.itemView.getContext();
            RequestBuilder<Drawable> request = Glide.with(imageContext)
                    .load(Uri.parse(message.getImageUrl()));
            request.centerCrop().into(holder.imageView);
        } else {
            // A recycled row must not keep another message's picture.
            Glide.with(holder.itemView.getContext()).clear(holder.imageView);
        }
        
        // Format timestamp
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(message.getTimestamp());
        String timeString = android.text.format.DateFormat.format("hh:mm a", calendar).toString();
        holder.timestampText.setText(timeString);
    }
}
