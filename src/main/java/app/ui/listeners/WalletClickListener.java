package app.ui.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.presenter.CoinAdapter;

import com.android.billingclient.api.SkuDetailsParams;
import com.torvilor.randomvideocall.activity.WalletActivity;
import com.torvilor.randomvideocall.utils.ads.RewardedAdManager;

import java.util.ArrayList;

/**
 * Action 0 goes back, 1 buys the selected coin package, and any other action shows a rewarded ad.
 */
public final class WalletClickListener implements View.OnClickListener {
    // Selects which click behaviour of the wallet screen this listener runs.
    public final int action;
    public final WalletActivity activity;

    public WalletClickListener(WalletActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Buying requires a loaded rewarded ad. Without one, the buy button is disabled
                // and WalletAdRunnable action 0 runs after 2000 ms.
                if (activity.adManager.rewardedAd != null) {
                    CoinAdapter adapter = activity.coinAdapter;
                    Log.d("TAG", "onCreate: " + adapter.coinPackages.get(adapter.selectedPosition).getAmount());
                    // The package amount must be an integer string, or parseInt throws. It is
                    // stored before the billing check.
                    activity.coinAmount = Integer.parseInt(adapter.coinPackages.get(adapter.selectedPosition).getAmount());
                    BillingManager billingManager = activity.billingManager;
                    String playid = adapter.coinPackages.get(adapter.selectedPosition).getPlayid();
                    // If billing is not ready, only the amount is stored and purchaseStarted is
                    // left unchanged.
                    if (billingManager.isReady) {
                        billingManager.purchaseStarted = true;
                        // The query holds one product, the selected package's playid, with type
                        // "inapp".
                        ArrayList<String> list = new ArrayList<>();
                        list.add(playid);
                        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
                        paramsBuilder.setSkusList(list);
                        paramsBuilder.setType("inapp");
                        billingManager.billingClient.querySkuDetailsAsync(paramsBuilder.build(), new QueryFailureListener(billingManager));
                    }
                } else {
                    activity.binding.buyButton.setEnabled(false);
                    activity.binding.buyButton.postDelayed(new WalletAdRunnable(activity, 0), 2000L);
                }
                return;
            default:
                {
                    RewardedAdManager adManager = activity.adManager;
                    if (adManager.rewardedAd != null) {
                        adManager.showAd();
                    } else {
                        // Disables the ad button and starts loading. WalletAdRunnable action
                        // 1 takes over after 3000 ms.
                        activity.binding.watchAdButton.setEnabled(false);
                        Toast.makeText(activity, "Loading ad, please wait...", Toast.LENGTH_SHORT).show();
                        activity.adManager.loadAd();
                        new Handler().postDelayed(new WalletAdRunnable(activity, 1), 3000L);
                    }
                    return;
                }
        }
    }
}
