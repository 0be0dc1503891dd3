/*
 * Fetches the app settings for the splash screen and caches them. A reply with a body is stored as
 * JSON under Const.Settings in the preference store, which other code reads back through
 * preferenceStore.getSettings. The start control is then shown and the loader hidden. A failure,
 * or a reply without a body, hides the loader and shows an error toast. onFailure never reads its
 * throwable, so the null that onResponse passes causes no problem.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.res.StringResIds;

import com.google.gson.Gson;
import com.torvilor.randomvideocall.activity.SplashActivity;
import com.torvilor.randomvideocall.modal.settings.AppSettings;
import com.torvilor.randomvideocall.retrofit.Const;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SplashSettingsCallback implements Callback {
    public final SplashActivity splashActivity;

    public SplashSettingsCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Without settings the start controls stay hidden; the loader goes and the user is told.
        splashActivity.binding.loader.setVisibility(View.GONE);
        Toast.makeText(splashActivity, StringResIds.something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() != null) {
            AppSettings settings = (AppSettings) response.body();
            Log.d("TAG", "onResponse: " + settings.getAdmobs().getAdmobAppId());
            SharedPreferences.Editor editor = splashActivity.preferenceStore.editor;
            // The whole AppSettings object is stored as a single Gson JSON string.
            editor.putString(Const.Settings, new Gson().toJson(settings));
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
            Log.d("TAG", "onResponse: " + splashActivity.preferenceStore.getSettings().getAdmobs().getAdmobAppId());
            // The start layout appears only after settings arrive.
            splashActivity.binding.tvGetStarted.setVisibility(View.VISIBLE);
            splashActivity.binding.loader.setVisibility(View.GONE);
        } else {
            // An error status comes without a body and counts as a failure.
            onFailure(call, null);
        }
    }
}
