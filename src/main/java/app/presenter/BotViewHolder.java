/*
 * Holds the four views of a bot profile row. They are looked up once by id when the row is
 * created, so binding does not search the view tree again.
 */
package app.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewResIds;

/**
 * BotViewHolder - ViewHolder for bot profile items
 */
public final class BotViewHolder extends RecyclerView.ViewHolder {
    public final ImageView profileImage;
    public final TextView nameText;
    public final View availabilityView;
    public final TextView statusText;

    /**
     * An id missing from the inflated layout leaves its field null.
     */
    public BotViewHolder(View itemView) {
        super(itemView);
        profileImage = itemView.findViewById(ViewResIds.img_bot_profile);
        nameText = itemView.findViewById(ViewResIds.tv_bot_name);
        availabilityView = itemView.findViewById(ViewResIds.view_availability);
        statusText = itemView.findViewById(ViewResIds.tv_status);
    }
}
