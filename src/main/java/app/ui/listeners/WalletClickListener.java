/*
 * Implements the wallet screen's buttons: action 0 goes back, 1 starts a coin purchase, and any
 * other value shows or loads a rewarded ad. Both the buy and the ad paths need a rewarded ad
 * already loaded in adManager. When none is loaded, the button is disabled and a WalletAdRunnable
 * is scheduled to follow up. A purchase reads the selected package from the adapter and records
 * its amount on the activity. Only when the billing manager is ready does it mark the purchase as
 * started and pass the package's playid with the "inapp" type to the billing client.
 */
package app.ui.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.presenter.CoinAdapter;

import com.torvilor.randomvideocall.activity.WalletActivity;
import com.torvilor.randomvideocall.modal.coinpackage.CoinPackages;
import com.torvilor.randomvideocall.utils.ads.RewardedAdManager;

import f.c_2;
import f.l_2;

import java.util.ArrayList;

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
                    Log.d("TAG", "onCreate: " + ((CoinPackages.Data) adapter.coinPackages.get(adapter.selectedPosition)).getAmount());
                    CoinAdapter amountAdapter = activity.coinAdapter;
                    // The amount is parsed to an int and kept on the activity, so a non-numeric
                    // amount throws NumberFormatException before any billing step.
                    activity.coinAmount = Integer.parseInt(((CoinPackages.Data) amountAdapter.coinPackages.get(amountAdapter.selectedPosition)).getAmount());
                    BillingManager billingManager = activity.paymentHelper;
                    CoinAdapter productAdapter = activity.coinAdapter;
                    String playid = ((CoinPackages.Data) productAdapter.coinPackages.get(productAdapter.selectedPosition)).getPlayid();
                    // When billing is not ready the click stops here, though coinAmount has
                    // already been updated.
                    if (billingManager.isReady) {
                        billingManager.purchaseStarted = true;
                        ArrayList list = new ArrayList<>();
                        list.add(playid);
                        l_2 paramsBuilder = new l_2();
                        paramsBuilder.b = new ArrayList<>(list);
                        paramsBuilder.a = "inapp";
                        c_2 billingClient = (c_2) billingManager.billingClient;
                        // The product list and the "inapp" type are copied into a second params
                        // object, which is the one passed to the billing client along with a
                        // QueryFailureListener bound to billingManager.
                        l_2 params = new l_2(1);
                        params.a = "inapp";
                        params.b = paramsBuilder.b;
                        billingClient.e(params, new QueryFailureListener(billingManager));
                    }
                } else {
                    activity.binding.buyButton.setEnabled(false);
                    activity.binding.buyButton.postDelayed(new WalletAdRunnable(activity, 0), 2000L);
                }
                return;
            default:
                {
                    RewardedAdManager adManager = activity.adManager;
                    // A loaded ad is shown at once, with no loading step.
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
