// Stand-in for the Google Play Billing client (com.android.billingclient.api.BillingClient), under the name the
// wallet calls it by. Nothing is sold here: every purchase flow ends unpaid (USER_CANCELED) unless a test has
// called markNextPurchasePaid() first. Answers reach the listeners through the main looper.
package f;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c_2 {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, List<String> purchasedProducts);
    }

    public interface ProductDetailsListener {
        void onProductDetailsResponse(int responseCode, List<String> productIds);
    }

    public interface StateListener {
        void onBillingSetupFinished(int responseCode);
    }

    private static boolean nextPurchasePaid;

    private final PurchasesUpdatedListener purchasesListener;

    public c_2(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static synchronized void markNextPurchasePaid() {
        nextPurchasePaid = true;
    }

    public void startConnection(StateListener listener) {
        post(() -> listener.onBillingSetupFinished(OK));
    }

    /** Queries the products named in params (type params.a, ids params.b). */
    public void e(l_2 params, ProductDetailsListener listener) {
        List<String> ids = new ArrayList<>(params.b);
        // Every requested id comes back as found, with no price or details, while the real query
        // returns only products the store knows.
        post(() -> listener.onProductDetailsResponse(OK, ids));
    }

    public int launchBillingFlow(Activity activity, String productId) {
        boolean paid;
        synchronized (c_2.class) {
            paid = nextPurchasePaid;
            nextPurchasePaid = false;
        }
        post(() -> {
            if (paid) {
                purchasesListener.onPurchasesUpdated(OK, Collections.singletonList(productId));
            } else {
                purchasesListener.onPurchasesUpdated(USER_CANCELED, null);
            }
        });
        // Returns a bare int, where the real client returns a BillingResult; the outcome arrives
        // later through the listener.
        return OK;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
