/*
 * Holds the single text view of a system notice row in the chat list, found once by id.
 */
package app.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewResIds;

// System message ViewHolder
public final class SystemMessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView systemMessageText;

    public SystemMessageViewHolder(View itemView) {
        super(itemView);
        systemMessageText = itemView.findViewById(ViewResIds.tv_system_message);
    }
}
