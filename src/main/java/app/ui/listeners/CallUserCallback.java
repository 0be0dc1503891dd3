/*
 * Receives the connected user's profile, which CallUserRunnable requests when a remote user joins.
 * When the body has data, it hides the loader, stores the user on CallActivity, arms the maximum
 * call-duration timer and refreshes the partner view. Failures and empty bodies are ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.torvilor.randomvideocall.activity.CallActivity;
import com.torvilor.randomvideocall.modal.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallUserCallback implements Callback {
    public final CallActivity activity;

    public CallUserCallback(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {

    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() != null) {
            User user = (User) response.body();
            if (user.getData() != null) {
                activity.binding.loaderLayout.layout.setVisibility(View.GONE);
                activity.connectedUser = user.getData();
                String maxcallduration = activity.preferenceStore.getSettings().getGender().getMaxcallduration();
                if (maxcallduration != null && !maxcallduration.isEmpty()) {
                    // maxcallduration is in seconds, so "90" posts the activity itself as the
                    // Runnable after 90000 ms. A null or empty value sets no limit, and a
                    // non-numeric one throws NumberFormatException.
                    activity.callDurationHandler.postDelayed(activity, Integer.parseInt(maxcallduration) * 1000L);
                }
                activity.updateUserView();
            }
        }
    }
}
