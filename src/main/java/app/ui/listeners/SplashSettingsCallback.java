package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import prefs.PreferenceStore;

import com.google.gson.Gson;
import com.torvilor.randomvideocall.activity.SplashActivity;
import com.torvilor.randomvideocall.modal.settings.AppSettings;
import com.torvilor.randomvideocall.retrofit.Const;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the fetched settings as JSON under Const.Settings, then shows the start controls.
 */
public final class SplashSettingsCallback implements Callback {
    public final SplashActivity splashActivity;

    public SplashSettingsCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {

    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() != null) {
            AppSettings settings = (AppSettings) response.body();
            Log.d("TAG", "onResponse: " + settings.getAdmobs().getAdmobAppId());
            PreferenceStore store = splashActivity.preferenceStore;
            String key = Const.Settings;
            String json = new Gson().toJson(settings);
            SharedPreferences.Editor editor = store.editor;
            editor.putString(key, json);
            // apply() updates the in-memory preferences at once and writes to disk later.
            editor.apply();
            Log.d("TAG", "onResponse: " + splashActivity.preferenceStore.getSettings().getAdmobs().getAdmobAppId());
            // The start layout appears only after settings arrive. On failure or an empty body,
            // the loading view stays shown.
            splashActivity.binding.tvGetStarted.setVisibility(0);
            splashActivity.binding.loader.setVisibility(8);
        }
    }
}
