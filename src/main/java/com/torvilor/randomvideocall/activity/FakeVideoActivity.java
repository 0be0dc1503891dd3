/*
 * Shows a fake call in place of a real one: a randomly chosen stored fake user's name, location
 * and picture, with their video streamed by ExoPlayer on repeat. Hanging up only finishes the
 * screen, and the send button just clears the typed text. The menu opens call_menu, whose items
 * PopupMenuItemListener handles with action 1. The player is created in onCreate and released in
 * onDestroy.
 */
package com.torvilor.randomvideocall.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.CallScreenBinding;
import app.res.LayoutResIds;
import app.res.MenuResIds;
import app.res.ViewResIds;

import app.ui.listeners.PopupMenuItemListener;
import app.ui.listeners.WindowInsetsListener;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.torvilor.randomvideocall.modal.fakeuser.FakeUser;

import prefs.PreferenceStore;

import java.util.List;
import java.util.Random;

/**
 * The call handed over to a stored fake user: their name, location and image, and their video
 * looping in the PlayerView.
 */
public class FakeVideoActivity extends AppCompatActivity {
    public CallScreenBinding binding;
    public PreferenceStore preferenceStore;
    public FakeUser.Data fakeUser;
    public SimpleExoPlayer player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getWindow().getDecorView();
        rootView.setOnApplyWindowInsetsListener(new WindowInsetsListener(3));
        ViewCompat.requestApplyInsets(rootView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_fake_video);

        preferenceStore = new PreferenceStore(this);
        // The stored list must not be empty, since nextInt(0) throws IllegalArgumentException.
        // CallActivity opens this screen only after checking that it is not.
        List<FakeUser.Data> fakeUsers = preferenceStore.getFakeUser().getData();
        fakeUser = fakeUsers.get(new Random().nextInt(fakeUsers.size()));
        // No search happens here, so the loader card is hidden from the start.
        binding.loaderCard.setVisibility(View.GONE);
        binding.nameView.setText(fakeUser.getFullname());
        binding.locationView.setText(fakeUser.getLocation());
        Glide.with(this).load("https://files.example/" + fakeUser.getImage()).into(binding.userImage);

        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.parse("https://files.example/" + fakeUser.getVideo())));
        // REPEAT_MODE_ALL restarts the single item when it ends, so the clip loops for as long as
        // the screen is open.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // prepare starts loading the media, and play lets playback begin as soon as enough is
        // buffered.
        player.prepare();
        player.play();

        findViewById(ViewResIds.btn_call).setOnClickListener(view -> onBackPressed());
        binding.sendButton.setOnClickListener(view -> binding.messageInput.setText(""));
        binding.menuButton.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(this, view);
            popup.inflate(MenuResIds.call_menu);
            popup.setOnMenuItemClickListener(new PopupMenuItemListener(this, 1));
            popup.show();
        });
    }

    @Override
    public final void onDestroy() {
        // Releasing frees the player's decoders and network resources; the player must not be used
        // after this.
        player.release();
        super.onDestroy();
    }
}
