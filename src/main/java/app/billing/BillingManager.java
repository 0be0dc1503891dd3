/*
 * Ties one c_2 instance to an activity. Construction creates it with the caller's purchase
 * listener and starts connecting at once, and the connection result sets isReady.
 */
package app.billing;

import android.app.Activity;

import f.c_2;

/**
 * Connects the Play Billing client for a screen; purchase results go to the listener it is created with.
 */
public final class BillingManager {
    public final Activity activity;
    public final c_2 billingClient;
    // Set once the client is connected; purchases are only started while it is.
    public boolean isReady;
    // Set when a purchase flow starts, cleared when its result arrives.
    public boolean purchaseStarted;

    public BillingManager(Activity activity, c_2.PurchasesUpdatedListener purchasesListener) {
        this.activity = activity;
        billingClient = new c_2(activity, purchasesListener);
        // The callback can arrive after the constructor returns, so isReady stays false until it
        // does. Any response code other than c_2.OK sets it to false.
        billingClient.startConnection(responseCode -> isReady = responseCode == c_2.OK);
    }
}
