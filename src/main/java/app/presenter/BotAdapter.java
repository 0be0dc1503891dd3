/*
 * Shows bot profiles in a RecyclerView. Each row is inflated from the bot profile layout and then
 * filled with the bot's picture, its name, and an online or offline state taken from its status
 * value. BotViewHolder holds the row's views. The list is kept by reference, so later changes to
 * it appear only after the adapter is notified. A tap on a row goes to a DialogActionListener
 * built with this adapter and that bot.
 */
package app.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableResIds;
import app.res.LayoutResIds;
import app.ui.listeners.DialogActionListener;

import com.bumptech.glide.Glide;
import com.torvilor.randomvideocall.model.BotProfile;

import java.util.List;

/**
 * BotAdapter - RecyclerView adapter for bot profiles
 */
public final class BotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<BotProfile> bots;
    public final BotGalleryView galleryView;

    public BotAdapter(Context context, List<BotProfile> bots, BotGalleryView galleryView) {
        this.context = context;
        this.bots = bots;
        this.galleryView = galleryView;
    }

    @Override
    public int getItemCount() {
        return bots.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutResIds.item_bot_profile, parent, false);
        return new BotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BotViewHolder botHolder = (BotViewHolder) holder;
        BotProfile bot = bots.get(position);

        // The picture is loaded from a fixed base address plus the bot's image path. The same
        // drawable is shown while loading and if loading fails.
        Glide.with(context).load("https://media.example/" + bot.getImageUrl())
                .placeholder(DrawableResIds.image_1).error(DrawableResIds.image_1).into(botHolder.profileImage);
        botHolder.nameText.setText(bot.getName());

        // A status of 0 means offline: the availability view is hidden and the picture is darkened
        // by multiplying it with gray. Any other value counts as online.
        if (bot.getStatus()==0) {
            botHolder.availabilityView.setVisibility(View.GONE);
            botHolder.statusText.setVisibility(View.VISIBLE);
            botHolder.statusText.setText("Offline");
            botHolder.statusText.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
            botHolder.profileImage.setColorFilter(ContextCompat.getColor(context, android.R.color.darker_gray), android.graphics.PorterDuff.Mode.MULTIPLY);
        } else {
            botHolder.availabilityView.setVisibility(View.VISIBLE);
            botHolder.statusText.setVisibility(View.VISIBLE);
            botHolder.statusText.setText("Online");
            botHolder.statusText.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_light));
            // Clearing the filter is needed because a recycled row may still carry the gray filter
            // from an offline bot.
            botHolder.profileImage.clearColorFilter();
        }

        // A new listener is set on every bind, so a recycled row always opens the bot it now
        // shows.
        botHolder.itemView.setOnClickListener(new DialogActionListener(3, this, bot));
    }
}
