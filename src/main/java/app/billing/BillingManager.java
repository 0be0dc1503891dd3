package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Connects the Play Billing client for a screen; purchase results go to the listener it is created with.
 */
public final class BillingManager {
    public final Activity activity;
    public final BillingClient billingClient;
    // Set once the client is connected; purchases are only started while it is.
    public boolean isReady;
    // Set when a purchase flow starts, cleared when its result arrives.
    public boolean purchaseStarted;

    public BillingManager(Activity activity, PurchasesUpdatedListener purchasesListener) {
        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity).setListener(purchasesListener).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                isReady = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
            }

            @Override
            public void onBillingServiceDisconnected() {
                isReady = false;
            }
        });
    }
}
