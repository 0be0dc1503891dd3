/*
 * Turns bot answers and purchase results into UI changes for the activity held in target. The bot
 * callbacks post their work through runOnUiThread, so callers need not be on the main thread.
 */
package app.ui.listeners;

import app.billing.BillingManager;
import com.torvilor.randomvideocall.activity.ChatActivity;
import com.torvilor.randomvideocall.activity.WalletActivity;

import f.c_2;

import java.util.List;

/**
 * Hands bot replies and errors to ChatActivity (action 24) and purchase results to WalletActivity
 * (action 26); target is that activity.
 */
public final class ResultHandler implements c_2.PurchasesUpdatedListener {
  public final int action;
  public final Object target;

  public ResultHandler(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  /** Bot reply (action 24): typing indicator for a time that grows with the reply, then the reply in chunks. */
  public void onBotReply(String reply) {
    ChatActivity activity = (ChatActivity) target;
    // Example: a 50-character reply keeps the indicator up for 50 × 20 = 1000 ms.
    activity.runOnUiThread(() -> activity.showTypingIndicator(reply.length() * 20L, reply));
  }

  /** Failed bot request (action 24): error toast and the fallback message. */
  public void onBotError(String error) {
    ChatActivity activity = (ChatActivity) target;
    activity.runOnUiThread(new ChatErrorRunnable(activity, error, 0));
  }

  /** Wallet purchase result (action 26): a paid purchase credits the selected package's coins. */
  @Override
  public void onPurchasesUpdated(int responseCode, List<String> purchasedProducts) {
    WalletActivity activity = (WalletActivity) target;
    BillingManager billingManager = activity.paymentHelper;
    // The flag is read and then cleared before the check. Each started purchase therefore credits
    // coins at most once, and an update with no started purchase credits nothing.
    boolean started = billingManager.purchaseStarted;
    billingManager.purchaseStarted = false;
    // A cancelled or failed purchase, or a null product list, still clears the flag.
    if (started && responseCode == c_2.OK && purchasedProducts != null) {
      WalletActivity.addCoins(activity);
    }
  }
}
