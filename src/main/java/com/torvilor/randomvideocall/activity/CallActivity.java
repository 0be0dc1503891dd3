/*
 * Runs one random video call from search to hang-up. onCreate builds the RTC engine and the local
 * preview, then calls startSearch once all three permissions are held. Server answers arrive in
 * CallResponseCallback instances numbered 1 (token), 2 (close) and 3 (charge), and engine events
 * arrive in AgoraEventHandler. Three main-thread handlers work on the shared fields: periodic coin
 * checks, the call-length limit (the activity itself as its Runnable) and the search timeout.
 * Hanging up asks the server to close the call first; closeCall is the way out when that request
 * fails.
 */
package com.torvilor.randomvideocall.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.CallBaseBinding;
import app.res.DrawableResIds;
import app.res.LayoutResIds;
import app.res.StringResIds;
import app.res.ViewResIds;

import app.ui.listeners.AgoraEventHandler;
import app.ui.listeners.CallCoinCheckRunnable;
import app.ui.listeners.CallControlsClickListener;
import app.ui.listeners.CallResponseCallback;
import app.ui.listeners.WindowInsetsListener;

import com.bumptech.glide.Glide;
import com.torvilor.randomvideocall.modal.User;
import com.torvilor.randomvideocall.modal.fakeuser.FakeUser;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import prefs.PreferenceStore;

/**
 * The video call: gets a call token, searches a partner on the server, joins the partner's RTC
 * channel and charges the call price per minute. Run as a Runnable it ends the call when the
 * call-length limit expires.
 */
public class CallActivity extends AppCompatActivity implements Runnable {
    /**
     * Single log tag, read as TAGS[0] by closeCall.
     */
    public static final String[] TAGS = {"CallActivity"};
    /**
     * Indexes 0 to 2 are checked one by one in onCreate and onRequestPermissionsResult, so a
     * permission added here must be checked there as well.
     */
    public static final String[] REQUESTED_PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS};
    public CallBaseBinding binding;
    public PreferenceStore preferenceStore;
    /**
     * Created once in onCreate; closeCall releases it with the static RtcEngine.destroy.
     */
    public RtcEngine rtcEngine;
    public ViewGroup remoteVideoContainer;
    public VideoCanvas remoteVideoCanvas;
    public ImageView muteButton;
    /**
     * Null until a match is known. updateUserView returns early while it is null, and joinChannel
     * reads its id.
     */
    public User.Data connectedUser;
    /**
     * Call token from the server, passed by joinChannel to the engine.
     */
    public String token;
    /**
     * Gender extra from the starting intent, -1 when it is absent.
     */
    public int genderType;
    /**
     * Coins per minute, read once from the stored settings; chargeCoins sends this amount with
     * every charge.
     */
    public int callPrice;
    /**
     * Set only by closeCall, just before finishing.
     */
    public boolean callEnded;
    // The local audio stays off until the call is answered.
    public boolean audioMuted = true;
    /**
     * Starts one minute in the past so the first chargeCoins always goes through: with an uptime
     * of 5000 ms, 5000 − (−60000) = 65000, which is not below 60000.
     */
    public long lastChargeTime = -60000L;
    /**
     * All three handlers post to the main looper, so their tasks never run at the same time as UI
     * code. onDestroy clears each of them.
     */
    public final Handler coinHandler = new Handler(Looper.getMainLooper());
    public final Handler callDurationHandler = new Handler(Looper.getMainLooper());
    public final Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted on coinHandler. onBackPressed and onDestroy remove it, so no check runs while the
     * call closes.
     */
    public final Runnable coinRunnable = new CallCoinCheckRunnable(this);
    // Nobody joined within facktime: a stored fake user takes the call, else the search runs again.
    public final Runnable searchRunnable = () -> {
        FakeUser fakeUser = preferenceStore.getFakeUser();
        if (fakeUser != null && !fakeUser.getData().isEmpty()) {
            startActivity(new Intent(this, FakeVideoActivity.class));
            // onBackPressed closes this call on the server and finishes it, so the fake call
            // screen takes its place.
            onBackPressed();
        } else {
            // Asks for a fresh token, which repeats the whole search.
            startSearch();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getWindow().getDecorView();
        // Insets listener variant 0 belongs to this screen; requestApplyInsets makes it run now
        // rather than at the next layout pass.
        rootView.setOnApplyWindowInsetsListener(new WindowInsetsListener(0));
        ViewCompat.requestApplyInsets(rootView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_call);

        preferenceStore = new PreferenceStore(this);
        genderType = getIntent().getIntExtra("gender", -1);
        callPrice = preferenceStore.getSettings().getGender().getCallPriceMin();
        remoteVideoContainer = findViewById(ViewResIds.remote_video_view_container);
        muteButton = findViewById(ViewResIds.btn_mute);
        // A stored user is required here: its own picture, circle-cropped, fills the loader
        // layout.
        Glide.with(this).load("https://files.example/" + preferenceStore.getUser().getData().getImage())
                .circleCrop().into(binding.loaderLayout.imageView);

        // The end-call button and the loader's button share action 0, and the answer button and
        // the mute button share action 2, so each pair behaves the same.
        findViewById(ViewResIds.btn_call).setOnClickListener(new CallControlsClickListener(this, 0));
        binding.loaderLayout.button.setOnClickListener(new CallControlsClickListener(this, 0));
        binding.ivMenu.setOnClickListener(new CallControlsClickListener(this, 1));
        binding.answerCall.btnYes.setOnClickListener(new CallControlsClickListener(this, 2));
        muteButton.setOnClickListener(new CallControlsClickListener(this, 2));
        binding.answerCall.btnNo.setOnClickListener(new CallControlsClickListener(this, 3));

        // A failure to create the engine is rethrown unchecked, which ends the activity rather
        // than letting it run without an engine.
        try {
            rtcEngine = RtcEngine.create(getBaseContext(), getString(StringResIds.agora_app_id), new AgoraEventHandler(this));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        rtcEngine.enableVideo();
        // The local preview is a SurfaceView added to its container. uid 0 stands for the local
        // user, and RENDER_MODE_HIDDEN crops the video to fill the view.
        SurfaceView localView = new SurfaceView(getBaseContext());
        ((ViewGroup) findViewById(ViewResIds.local_video_view_container)).addView(localView);
        rtcEngine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        // Applies the initial muted state before any channel is joined.
        rtcEngine.muteLocalAudioStream(audioMuted);

        // If any one permission is missing, all three are requested under request code 22.
        if (!checkPermission(REQUESTED_PERMISSIONS[0]) || !checkPermission(REQUESTED_PERMISSIONS[1])
                || !checkPermission(REQUESTED_PERMISSIONS[2])) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, 22);
        } else {
            startSearch();
        }
    }

    // CallResponseCallback 1 takes the token and starts the search.
    public void startSearch() {
        // searchRunnable calls this again when no fake user is stored, so each retry starts with a
        // new token request.
        RetrofitClient.getService().getCallToken("123", preferenceStore.getUser().getData().getId())
                .enqueue(new CallResponseCallback(this, 1));
    }

    // The search waits for the permission prompt: it starts once all three are granted.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permissions are checked again rather than read from grantResults. If any stays
        // refused, the search never starts and the screen keeps waiting.
        if (requestCode == 22 && checkPermission(REQUESTED_PERMISSIONS[0])
                && checkPermission(REQUESTED_PERMISSIONS[1]) && checkPermission(REQUESTED_PERMISSIONS[2])) {
            startSearch();
        }
    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // The channel is named after the user who waited, which both sides find as the search's match.
    public void joinChannel() {
        // token and connectedUser must be set before this runs. The user's own id is the uid, and
        // the empty string fills the optional info argument.
        rtcEngine.joinChannel(token, String.valueOf(connectedUser.getId()), "",
                preferenceStore.getUser().getData().getId());
    }

    public void chargeCoins() {
        // The searcher is charged on the match and again when the partner's join arrives: each
        // minute is charged once.
        long now = SystemClock.uptimeMillis();
        // Example: after a charge at 5000 ms, a call at 30000 ms is skipped (25000 ms apart),
        // while one at 65000 ms charges again (60000 ms apart).
        if (now - lastChargeTime < 60000L) {
            return;
        }
        lastChargeTime = now;
        // CallResponseCallback 3 receives the server's answer to the charge.
        RetrofitClient.getService().chargeCoins("123", preferenceStore.getUser().getData().getId(), callPrice)
                .enqueue(new CallResponseCallback(this, 3));
    }

    public void updateUserView() {
        // Called before a match is known, it changes nothing.
        if (connectedUser == null) {
            return;
        }
        binding.tvUserName.setText(connectedUser.getFullname());
        binding.tvUserLocation.setText(connectedUser.getLocation());
        binding.answerCall.tvName.setText(connectedUser.getFullname());
        Glide.with(this).load("https://files.example/" + connectedUser.getImage()).into(binding.imgUser);
        Glide.with(this).load("https://files.example/" + connectedUser.getImage()).into(binding.answerCall.ivProfile);
        // Making the answer layout visible offers the match to the user, with the yes and no
        // buttons wired in onCreate.
        binding.answerCall.rootLayout.setVisibility(View.VISIBLE);
    }

    public void onLocalAudioMuteClicked(View view) {
        // Flips the shared flag that starts as true; while muted, the button shows btn_unmute.
        audioMuted = !audioMuted;
        rtcEngine.muteLocalAudioStream(audioMuted);
        muteButton.setImageResource(audioMuted ? DrawableResIds.btn_unmute : DrawableResIds.btn_mute);
    }

    // The call-length limit expired.
    @Override
    public final void run() {
        onBackPressed();
    }

    // CallResponseCallback 2 finishes once the server has closed the call.
    @Override
    public void onBackPressed() {
        // The result is set before the close request, so the caller sees RESULT_OK on either
        // finishing path.
        setResult(RESULT_OK);
        // Charging stops at once, before the server confirms the close.
        coinHandler.removeCallbacks(coinRunnable);
        RetrofitClient.getService().closeCall("123", preferenceStore.getUser().getData().getId())
                .enqueue(new CallResponseCallback(this, 2));
    }

    // Leaves without the server's answer when the close request failed.
    public static void closeCall(CallActivity activity) {
        Log.d(TAGS[0], "closeCall: the server was not reached");
        // Releases the engine created in onCreate before leaving.
        RtcEngine.destroy();
        activity.callEnded = true;
        activity.finish();
    }

    @Override
    public final void onDestroy() {
        // Removing all three pending tasks keeps the timers from acting on a destroyed screen.
        coinHandler.removeCallbacks(coinRunnable);
        callDurationHandler.removeCallbacks(this);
        searchHandler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }
}
