/*
 * Handles the partner-search reply for CallActivity. It takes the first user in the reply as the
 * partner and joins the channel only if all three requested permissions are granted. If the server
 * returned the user's own id, it clears the partner and reposts searchRunnable after the
 * configured wait. Otherwise it arms the maximum-duration timer, hides the loader and starts
 * charging coins. In both cases the partner view is then refreshed.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.res.StringResIds;

import com.torvilor.randomvideocall.activity.CallActivity;
import com.torvilor.randomvideocall.modal.searchuser.SearchUser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchUserCallback implements Callback {
    public final CallActivity activity;

    public SearchUserCallback(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        Toast.makeText(activity, StringResIds.something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() != null) {
            // Only the first search result is used as the partner.
            activity.connectedUser = ((SearchUser) response.body()).getData().get(0);
            String[] permissions = CallActivity.REQUESTED_PERMISSIONS;
            // Without all three permissions nothing more happens here, not even a view update.
            if (activity.checkPermission(permissions[0]) && activity.checkPermission(permissions[1]) && activity.checkPermission(permissions[2])) {
                activity.joinChannel();
                if (activity.preferenceStore.getUser().getData().getId() == activity.connectedUser.getId()) {
                    // Matched with ourselves: keep waiting and retry after the configured delay.
                    activity.connectedUser = null;
                    activity.binding.loaderLayout.textView.setText(StringResIds.waiting_for_someone);
                    // getFacktime is in seconds, so a value of 5 waits 5000 ms before
                    // searchRunnable runs again.
                    long delay = activity.preferenceStore.getSettings().getGender().getFacktime() * 1000L;
                    activity.searchHandler.postDelayed(activity.searchRunnable, delay);
                } else {
                    String maxcallduration = activity.preferenceStore.getSettings().getGender().getMaxcallduration();
                    if (maxcallduration != null && !maxcallduration.isEmpty()) {
                        // This follows the same seconds-to-milliseconds rule as CallUserCallback:
                        // "120" gives a 120000 ms limit, and null or empty means no limit.
                        activity.callDurationHandler.postDelayed(activity, Integer.parseInt(maxcallduration) * 1000L);
                    }
                    activity.binding.loaderLayout.layout.setVisibility(View.GONE);
                    activity.chargeCoins();
                }
                activity.updateUserView();
            }
        }
    }
}
