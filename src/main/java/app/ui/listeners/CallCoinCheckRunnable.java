package app.ui.listeners;

import com.torvilor.randomvideocall.activity.CallActivity;

public final class CallCoinCheckRunnable implements Runnable {
    public final CallActivity activity;

    public CallCoinCheckRunnable(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Ends the call once the user can no longer pay for the next period.
        if (activity.preferenceStore.getUser().getData().getCoins() <= activity.callPrice) {
            activity.onBackPressed();
            return;
        }
        activity.callPrice = activity.preferenceStore.getSettings().getGender().getCallPriceMin();
        activity.chargeCoins();
    }
}
