/*
 * Holds the WalletActivity for the RewardCallback interface. It declares no methods of its own, so
 * any behaviour comes from the interface's default methods.
 */
package app.ui.listeners;

import com.torvilor.randomvideocall.activity.WalletActivity;
import com.torvilor.randomvideocall.utils.ads.RewardCallback;

/**
 * Callback implementation for wallet ad rewarded events
 */
public final class WalletAdCallback implements RewardCallback {
    public final WalletActivity activity;
    
    public WalletAdCallback(WalletActivity activity) {
        this.activity = activity;
    }
}
