/*
 * Holds the picture and time views of a received image row, found once by id when the row is
 * created.
 */
package app.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewResIds;

/**
 * ViewHolder for received image messages
 */
public final class ReceivedImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView timestampText;

        public ReceivedImageViewHolder(View itemView) {
            super(itemView);
            // Uses the same ids as the sent image row, so both layouts need views with these ids.
            imageView = itemView.findViewById(ViewResIds.iv_image);
            timestampText = itemView.findViewById(ViewResIds.tv_timestamp);
        }
    }
