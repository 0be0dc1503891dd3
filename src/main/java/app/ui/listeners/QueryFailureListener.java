/*
 * Serves two unrelated callers through one target field. As a product details listener its target
 * must be a BillingManager; as a Firebase failure listener it must be a RegisterActivity. The
 * wrong pairing throws ClassCastException.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.billing.BillingManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.torvilor.randomvideocall.activity.RegisterActivity;

import f.c_2;

import java.util.List;

/**
 * Answers a billing call for the wallet's billing manager, or a failed account creation for the
 * register screen.
 */
public final class QueryFailureListener implements c_2.ProductDetailsListener, OnFailureListener {
  public final Object target;

  public QueryFailureListener(Object target) {
    this.target = target;
  }

  /** The wallet's product query: the queried package goes on to the purchase flow. */
  @Override
  public void onProductDetailsResponse(int responseCode, List<String> productIds) {
    BillingManager billingManager = (BillingManager) target;
    // Only the first product id is bought. An error code or an empty list starts no purchase and
    // shows nothing.
    if (responseCode == c_2.OK && !productIds.isEmpty()) {
      billingManager.billingClient.launchBillingFlow(billingManager.activity, productIds.get(0));
    }
  }

  /** The register screen's Firebase account creation failed. */
  @Override
  public void onFailure(Exception exception) {
    RegisterActivity activity = (RegisterActivity) target;
    activity.loadingDialog.dismiss();
    // The exception's own localized text is shown, not a fixed string.
    Toast.makeText(activity, exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
  }
}
