/*
 * Holds the message and time views of a sent text row, found once by id when the row is created.
 */
package app.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewResIds;

/**
 * ViewHolder for sent text messages
 */
public final class SentMessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;
        public final TextView timestampText;

        public SentMessageViewHolder(View itemView) {
            super(itemView);
            // Uses the same ids as the received text row layout.
            messageText = itemView.findViewById(ViewResIds.tv_message);
            timestampText = itemView.findViewById(ViewResIds.tv_timestamp);
        }
    }
