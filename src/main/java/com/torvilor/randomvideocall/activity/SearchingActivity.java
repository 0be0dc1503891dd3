/*
 * Shows a waiting screen. On creation it builds an RTC token for the stored user's identity and
 * displays the user's picture; on destruction it asks the server to reset that user's call status.
 * The token is kept in a public field for code outside onCreate. The reset request runs
 * asynchronously, and its reply goes to ActivityResponseCallback.
 */
package com.torvilor.randomvideocall.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.ActivitySearchingBinding;
import app.res.LayoutResIds;

import com.bumptech.glide.Glide;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import app.ui.listeners.ActivityResponseCallback;
import app.ui.listeners.WindowInsetsListener;

import credentials.RtcCredentials;

import prefs.PreferenceStore;

import privilege.PrivilegeConstants;

import token.RtcTokenBuilder;

public class SearchingActivity extends AppCompatActivity {
    public ActivitySearchingBinding binding;
    public PreferenceStore userManager;
    public String token;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getWindow().getDecorView();
        rootView.setOnApplyWindowInsetsListener(new WindowInsetsListener(10));
        ViewCompat.requestApplyInsets(rootView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_searching);

        userManager = new PreferenceStore(this);

        // Build an RTC token for the user's identity
        RtcCredentials clientCredentials = new RtcCredentials();
        String userAccount = userManager.getUser().getData().getIdentity();
        // Expiry in seconds: the millisecond clock is divided by 1000 and the credentials'
        // timeOffset is added, so 5,000 ms with an offset of 60 gives 65; the sum is narrowed to
        // int.
        int currentTimestamp = (int) (System.currentTimeMillis() / 1000 + clientCredentials.timeOffset);
        RtcTokenBuilder tokenBuilder = new RtcTokenBuilder(clientCredentials.appId, clientCredentials.appCertificate,  userAccount, "");
        // All four privileges share the single expiry timestamp computed above.
        tokenBuilder.addPrivilege(PrivilegeConstants.K_JOIN_CHANNEL, currentTimestamp);
        tokenBuilder.addPrivilege(PrivilegeConstants.K_PUBLISH_AUDIO_STREAM, currentTimestamp);
        tokenBuilder.addPrivilege(PrivilegeConstants.K_PUBLISH_VIDEO_STREAM, currentTimestamp);
        tokenBuilder.addPrivilege(PrivilegeConstants.K_PUBLISH_DATA_STREAM, currentTimestamp);

        // If build throws, the stack trace is printed and token becomes an empty string, so the
        // field is never null once onCreate has run.
        try {
            token = tokenBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
            token = "";
        }
        Log.d("TAG", "onCreate: token ready");
        Glide.with(this).load("https://files.example/" + userManager.getUser().getData().getImage()).circleCrop().into(binding.profileImage);
    }

    @Override
    public final void onDestroy() {
        // The reset request is enqueued before super.onDestroy, while userManager still holds the
        // stored user; because it runs asynchronously, its reply can arrive after the activity is
        // gone.
        RetrofitClient.getService().resetUserCallStatus("123", userManager.getUser().getData().getId()).enqueue(new ActivityResponseCallback(this, 2));
        super.onDestroy();
    }
}
