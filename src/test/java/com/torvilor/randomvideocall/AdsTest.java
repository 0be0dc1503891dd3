/*
 * Checks that each ad surface ends up holding a loaded ad once the main looper has run. Before
 * each test, a StubBackend starts and the rvc.base.url property is pointed at it. The settings
 * fetched through RetrofitClient are then stored under Const.Settings, so ad code that reads
 * stored settings finds its ad unit ids. Every assertion that expects an ad comes after idling the
 * main looper, because load callbacks are delivered there. After each test, the backend stops and
 * the property is cleared.
 */
package com.torvilor.randomvideocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.res.ViewResIds;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.torvilor.randomvideocall.activity.SplashActivity;
import com.torvilor.randomvideocall.retrofit.Const;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;
import com.torvilor.randomvideocall.utils.ads.InterstitialAdManager;
import com.torvilor.randomvideocall.utils.ads.MyBannerAdsView;
import com.torvilor.randomvideocall.utils.ads.RewardedAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubBackend;
import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A fresh instance for each test, stopped in stop().
     */
    private StubBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void storeSettings() throws Exception {
        backend = StubBackend.start(0);
        // The property is set before RetrofitClient.getService() is called on the next line, which
        // is the order this setup relies on to reach this backend.
        System.setProperty("rvc.base.url", backend.url());
        // The settings (with their ad unit ids) as the splash stores them.
        new PreferenceStore(context).editor.putString(Const.Settings,
                new Gson().toJson(RetrofitClient.getService().fetchSettingsData("123", 1).execute().body())).apply();
    }

    @After
    public void stop() {
        backend.stop();
        // Clearing the property keeps a later test from using the address of a backend that has
        // already stopped.
        System.clearProperty("rvc.base.url");
    }

    /** The splash's ad slot fills with a native ad in the admob_native_new layout. */
    @Test
    public void splashShowsTheNativeAd() {
        // setup() takes the activity through create, start and resume, so the ad load has been
        // requested before the looper is idled.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ViewGroup slot = splash.findViewById(ViewResIds.showadd);
        // Exactly one child means the ad layout was added to the slot once, not once per callback.
        assertEquals(1, slot.getChildCount());
        NativeAdView adView = slot.findViewById(ViewResIds.ad_view);
        assertNotNull(adView.getNativeAd());
        // isShown() is true only when the view and all its ancestors are visible, so this proves
        // the icon is really displayed.
        assertTrue(adView.getIconView().isShown());
    }

    /** A banner view shows its banner once it loads. */
    @Test
    public void bannerViewShowsTheLoadedBanner() {
        MyBannerAdsView banner = new MyBannerAdsView(context, null);
        // The AdView is added only when its load completes on the looper, so the banner starts
        // empty.
        assertEquals(0, banner.getChildCount());
        shadowOf(getMainLooper()).idle();
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    /** The interstitial manager keeps the ad its load delivers. */
    @Test
    public void interstitialManagerKeepsTheLoadedAd() {
        InterstitialAdManager manager = new InterstitialAdManager(context);
        // The ad arrives through a callback on the main looper, so the field is still null right
        // after construction.
        assertNull(manager.interstitialAd);
        shadowOf(getMainLooper()).idle();
        assertNotNull(manager.interstitialAd);
    }

    /** The rewarded manager keeps its loaded ad, shows it, and loads a fresh one after dismissal. */
    @Test
    public void rewardedManagerShowsAndReloads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardedAdManager manager = new RewardedAdManager(activity);
        shadowOf(getMainLooper()).idle();
        RewardedAd first = manager.rewardedAd;
        assertNotNull(first);
        // The loading flag is cleared once the first load has finished.
        assertFalse(manager.loading);

        // Showing the ad and idling lets the dismissal run; assertNotSame proves a new instance
        // replaced the ad that was shown, not that the old one was kept.
        manager.showAd();
        shadowOf(getMainLooper()).idle();
        assertNotNull(manager.rewardedAd);
        assertNotSame(first, manager.rewardedAd);
    }
}
