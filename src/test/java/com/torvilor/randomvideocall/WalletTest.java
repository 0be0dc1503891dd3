/*
 * Drives WalletActivity under Robolectric against a StubBackend. Before each test, the settings
 * and a signed-in user with 100 coins are stored, as the earlier screens would leave them.
 * openWallet waits until three coin packages are listed. The tests then check the list and its
 * selection, that billing adds coins only for a purchase the test marks paid, and that a watched
 * rewarded ad adds the settings' reward. Balances are checked both on screen and in the stub's
 * record of the user.
 */
package com.torvilor.randomvideocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.CoinViewHolder;

import com.google.gson.Gson;
import com.torvilor.randomvideocall.activity.WalletActivity;
import com.torvilor.randomvideocall.modal.coinpackage.CoinPackages;
import com.torvilor.randomvideocall.retrofit.Const;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubBackend;
import f.c_2;
import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private StubBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = StubBackend.start(0);
        System.setProperty("rvc.base.url", backend.url());
        // What the splash and login leave behind: the settings and the signed-in user (Alice, 100 coins).
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        store.editor.putString(Const.Settings, new Gson().toJson(RetrofitClient.getService().fetchSettingsData("123", 1).execute().body())).apply();
        store.saveUser(RetrofitClient.getService().loginUser("123", "alice@example.com").execute().body());
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("rvc.base.url");
    }

    /**
     * Polls up to 300 times at 20 ms each, about six seconds, and idles the main looper each round
     * so that callbacks posted from other threads run; the final assert fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static WalletActivity openWallet() throws InterruptedException {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // A count of three means the stub's package list has arrived and been handed to the
        // adapter.
        await(() -> wallet.coinAdapter.getItemCount() == 3);
        return wallet;
    }

    private static String title(WalletActivity wallet, int position) {
        // The adapter's list needs a cast to CoinPackages.Data before a title can be read.
        return ((CoinPackages.Data) wallet.coinAdapter.coinPackages.get(position)).getTitle();
    }

    /** Balance and reward shown; packages listed in reverse, the first selected; a tap moves the selection. */
    @Test
    public void packagesAreListedReversedWithFirstSelected() throws Exception {
        WalletActivity wallet = openWallet();
        assertEquals("100", wallet.binding.coinsText.getText().toString());
        assertEquals("20 coins", wallet.binding.rewardText.getText().toString());
        assertFalse(wallet.loadingDialog.isShowing());
        assertEquals("1200 Coins", title(wallet, 0));
        assertEquals("100 Coins", title(wallet, 2));

        RecyclerView list = wallet.binding.coinPackageList;
        CoinViewHolder first = (CoinViewHolder) list.findViewHolderForAdapterPosition(0);
        CoinViewHolder second = (CoinViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, first.binding.layoutSelected.getVisibility());
        second.itemView.performClick();
        // Idling lets the adapter's rebinding run before the first holder's selection mark is
        // checked again.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, wallet.coinAdapter.selectedPosition);
        assertEquals(View.GONE, ((CoinViewHolder) list.findViewHolderForAdapterPosition(0)).binding.layoutSelected.getVisibility());
    }

    /** Billing answers unpaid: nothing is added; a purchase the test marks paid adds the package's coins. */
    @Test
    public void onlyAPaidPurchaseAddsCoins() throws Exception {
        WalletActivity wallet = openWallet();
        await(() -> wallet.adManager.rewardedAd != null && wallet.paymentHelper.isReady);

        wallet.binding.buyButton.performClick();
        shadowOf(getMainLooper()).idle();
        // Billing answers unpaid, so once the click's work has run, no purchase is left marked as
        // started.
        assertFalse(wallet.paymentHelper.purchaseStarted);
        // A fixed pause and an idle give any coin request time to reach the stub before both
        // balances are checked unchanged.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(100, backend.user("alice@example.com").get("coins").getAsInt());
        assertEquals("100", wallet.binding.coinsText.getText().toString());

        // Set just before the second click, so that purchase completes as paid.
        c_2.markNextPurchasePaid();
        wallet.binding.buyButton.performClick();
        // Position 0, 1200 Coins, is still selected, so the balance goes from 100 to 100 + 1200 =
        // 1300.
        await(() -> wallet.binding.coinsText.getText().toString().equals("1300"));
        assertEquals(1300, backend.user("alice@example.com").get("coins").getAsInt());
    }

    /** An ad watched to its end adds the settings' reward, and a fresh ad is loaded. */
    @Test
    public void watchedAdAddsTheReward() throws Exception {
        WalletActivity wallet = openWallet();
        await(() -> wallet.adManager.rewardedAd != null);

        wallet.binding.watchAdButton.performClick();
        // The settings give a reward of 20, shown as "20 coins", so 100 becomes 120.
        await(() -> wallet.binding.coinsText.getText().toString().equals("120"));
        assertEquals(120, backend.user("alice@example.com").get("coins").getAsInt());
        assertTrue(wallet.adManager.rewardedAd != null);
    }
}
