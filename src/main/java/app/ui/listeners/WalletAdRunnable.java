package app.ui.listeners;

import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.torvilor.randomvideocall.activity.WalletActivity;
import com.torvilor.randomvideocall.utils.ads.RewardedAdManager;

/**
 * Runnable for wallet ad operations
 */
public final class WalletAdRunnable implements Runnable {
    /**
     * Screen whose buttons, binding and ad manager this runnable reads and updates.
     */
    public final WalletActivity activity;
    /**
     * 0 re-enables the buy button; any other value re-enables the watch-ad button and tries to
     * show the ad.
     */
    public final int mode;
    
    public WalletAdRunnable(WalletActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }
    
    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Re-enable buy button
                boolean adReady = activity.adManager.rewardedAd != null;
                // The button is re-enabled whether or not an ad is ready, so a tap here only
                // warns.
                if (!adReady) {
                    // Show loading message if ad is not ready
                    Toast.makeText(activity, "Adds is Loading...", Toast.LENGTH_SHORT).show();
                }
                activity.binding.buyButton.setEnabled(true);
                break;
            default:
                // Re-enable watch ad button
                activity.binding.watchAdButton.setEnabled(true);
                
                // Show the ad if it is loaded
                RewardedAdManager adManager = activity.adManager;
                RewardedAd rewardedAd = adManager.rewardedAd;
                boolean isReady = rewardedAd != null;
                // With no ad ready but one still loading, nothing is shown.
                boolean isLoading = adManager.loading;
                
                if (isReady) {
                    adManager.showAd();
                } else if (!isLoading) {
                    // No ad loaded and none is loading
                    Toast.makeText(activity, "Failed to load ad. Please try again later.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
