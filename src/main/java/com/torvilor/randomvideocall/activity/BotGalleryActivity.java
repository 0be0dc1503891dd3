package com.torvilor.randomvideocall.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.res.LayoutResIds;

import com.torvilor.randomvideocall.model.BotProfile;

import app.presenter.BotGalleryView;
import app.presenter.BotAdapter;

import app.binding.GalleryBaseBinding;

import app.chat.ChatDatabaseHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shows bot profiles from the local database in a two-column grid. The empty state appears when
 * there is no data or when loading throws.
 */
public class BotGalleryActivity extends AppCompatActivity implements BotGalleryView {
    private static final String TAG = "BotGalleryActivity";

    public GalleryBaseBinding binding;
    public ArrayList<BotProfile> bots;
    public ChatDatabaseHelper botRepository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set status bar color to black
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.black));

        // The binding must be set before loadBots, because both its success path and its catch
        // block touch these views.
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_bot_gallery);
        botRepository = new ChatDatabaseHelper(this);

        // Set up back button
        binding.btnBack.setOnClickListener(v -> finish());

        // Load bot profiles from database
        loadBots();
    }

    public final void loadBots() {
        try {
            Log.d(TAG, "Loading bot profiles...");

            // Ensure bots are seeded in the database
            botRepository.seedBotsIfEmpty();

            // Get bot profiles from repository
            bots = botRepository.getAllBotProfiles();
            Log.d(TAG, "Loaded " + (bots != null ? bots.size() : 0) + " bot profiles");
            
            // Update bot statuses
            updateBotStatuses();
            
            if (bots == null || bots.isEmpty()) {
                Log.e(TAG, "No bot profiles found, showing empty state");
                binding.layoutEmptyState.setVisibility(View.VISIBLE);
                binding.recyclerBotGallery.setVisibility(View.GONE);
                return;
            }
            
            binding.layoutEmptyState.setVisibility(View.GONE);
            binding.recyclerBotGallery.setVisibility(View.VISIBLE);

            // Set up RecyclerView with grid layout
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            binding.recyclerBotGallery.setLayoutManager(layoutManager);

            // Each load creates a new layout manager and a new adapter over the current list.
            BotAdapter adapter = new BotAdapter(this, bots, this);
            binding.recyclerBotGallery.setAdapter(adapter);
            
            Log.d(TAG, "Bot gallery set up with " + bots.size() + " bots");
        } catch (Exception e) {
            Log.e(TAG, "Error loading bot profiles", e);
            binding.layoutEmptyState.setVisibility(View.VISIBLE);
            binding.recyclerBotGallery.setVisibility(View.GONE);
        }
    }

    public final void updateBotStatuses() {
        if (bots == null || bots.isEmpty()) return;
        
        Random random = new Random();
        for (BotProfile bot : bots) {
            // 70% chance of being online
            boolean isOnline = random.nextInt(100) >= 30;
            
            // Set the status
            bot.setStatus(isOnline ? 1 : 0);
            
            // Update in database
            try {
                // The row is found by the bot's own text id. A failure for one bot is logged and
                // the loop goes on to the next bot.
                botRepository.updateBotStatus(bot.getId(), isOnline ? 1 : 0);
                Log.d(TAG, "Bot " + bot.getName() + " status set to " + (isOnline ? "online" : "offline"));
            } catch (Exception e) {
                Log.e(TAG, "Error updating bot status", e);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reload bots when returning to this activity
        loadBots();
    }
}
