/*
 * Handles Retrofit results for the call screen, with action choosing the flow. Action 1 takes an
 * Agora token and starts a partner search with it, and SearchUserCallback handles the match.
 * Action 2 handles the end-call request. Any other action confirms a coin charge and schedules the
 * next charge check, while action 0 does nothing. Bodies are cast without checks, so each action
 * must be paired with the request whose body type its branch expects.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import app.res.StringResIds;

import com.torvilor.randomvideocall.activity.CallActivity;
import com.torvilor.randomvideocall.modal.User;
import com.torvilor.randomvideocall.modal.settings.AppSettings;
import com.torvilor.randomvideocall.modal.token.AgoraToken;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import io.agora.rtc2.RtcEngine;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallResponseCallback implements Callback {
    // Selects which call-related request this callback handles.
    public final int action;
    public final CallActivity activity;

    public CallResponseCallback(CallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (action) {
            case 0:
                break;
            case 1:
                Toast.makeText(activity, StringResIds.something_went_wrong, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // When the end-call request fails, the call is still closed through
                // CallActivity.closeCall.
                CallActivity.closeCall(activity);
                break;
            default:
                Log.d("TAG", "onResponse: " + throwable.getMessage());
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (action) {
            case 0:
                break;
            case 1:
                if (response.body() != null) {
                    // The token is kept on the activity before the search, because
                    // CallUserRunnable later sends activity.token when it fetches the connected
                    // user.
                    activity.token = ((AgoraToken) response.body()).getToken();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", activity.preferenceStore.getUser().getData().getId());
                    map.put("token", activity.token);
                    // A value of -1 is replaced by the user's own gender. That value then stays on
                    // the activity, so later searches skip this lookup.
                    if (activity.genderType == -1) {
                        activity.genderType = activity.preferenceStore.getUser().getData().getGender();
                    }
                    map.put("gender_type", activity.genderType);
                    RetrofitClient.getService().searchForCall("123", map).enqueue(new SearchUserCallback(activity));
                }
                break;
            case 2:
                if (response.body() != null) {
                    User user = (User) response.body();
                    // The engine is destroyed whenever a body arrives, even when the status is
                    // false. Finish runs only once, guarded by callEnded.
                    RtcEngine.destroy();
                    if (user.isStatus() && !activity.callEnded) {
                        activity.finish();
                        activity.callEnded = true;
                    }
                }
                return;
            default:
                if (response.body() != null) {
                    AppSettings settings = (AppSettings) response.body();
                    if (!settings.isStatus()) {
                        Log.d("TAG", "onResponse: " + settings.getMessage());
                    } else {
                        // On a true status the stored coins are updated by callPrice with the
                        // false flag passed to updateCoins. On a false status only the message is
                        // logged.
                        activity.preferenceStore.updateCoins(activity.callPrice, false);
                    }
                    // This is rescheduled for both statuses, so coinRunnable runs again 60000 ms
                    // (one minute) later and the charge loop continues for each minute of the
                    // call. A null body ends the loop.
                    activity.coinHandler.postDelayed(activity.coinRunnable, 60000L);
                }
                return;
        }
    }
}
