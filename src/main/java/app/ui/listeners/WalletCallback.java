/*
 * Handles the reply to a wallet request whose body is AppSettings. When the body reports a true
 * status, it applies coinAmount to the local user through userManager.updateCoins and shows the
 * resulting coin total in coinsText. A false status or a missing body does nothing visible. A
 * network failure toasts a generic error.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.res.StringResIds;
import com.torvilor.randomvideocall.activity.WalletActivity;
import com.torvilor.randomvideocall.modal.settings.AppSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback implementation for wallet API calls
 */
public final class WalletCallback implements Callback<AppSettings> {
    public final WalletActivity activity;
    
    public WalletCallback(WalletActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Call<AppSettings> call, Response<AppSettings> response) {
        if (response.body() != null && response.body().isStatus()) {
            // Update local user data
            activity.userManager.updateCoins(activity.coinAmount, true);
            // The shown total is read back from userManager after the update rather than computed
            // here.
            activity.binding.coinsText.setText(String.valueOf(activity.userManager.getUser()
                    .getData().getCoins()));
        }
    }
    
    @Override
    public void onFailure(Call<AppSettings> call, Throwable throwable) {
        // Handle failure
        Toast.makeText(activity, activity.getResources().getString(StringResIds.something_went_wrong), Toast.LENGTH_SHORT).show();
    }
}
