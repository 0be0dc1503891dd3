package app.ui.listeners;

import android.widget.Toast;

import app.billing.BillingManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.torvilor.randomvideocall.activity.RegisterActivity;

import java.util.List;

/**
 * Answers a billing call for the wallet's billing manager, or a failed account creation for the
 * register screen.
 */
public final class QueryFailureListener implements SkuDetailsResponseListener, OnFailureListener {
  public final Object target;

  public QueryFailureListener(Object target) {
    this.target = target;
  }

  /** The wallet's product query: the queried package goes on to the purchase flow. */
  @Override
  public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
    BillingManager billingManager = (BillingManager) target;
    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {
      billingManager.billingClient.launchBillingFlow(billingManager.activity,
          BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
    }
  }

  /** The register screen's Firebase account creation failed. */
  @Override
  public void onFailure(Exception exception) {
    RegisterActivity activity = (RegisterActivity) target;
    activity.loadingDialog.dismiss();
    Toast.makeText(activity, exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
  }
}
