/*
 * Loads one AdMob native ad and shows it inside a LinearLayout built from a caller-supplied layout
 * resource. The constructor starts the load at once. When an ad arrives, the loader's callback
 * inflates the layout, binds each asset view of the NativeAdView by fixed resource IDs, makes the
 * result the container's only child and then fills the views from the ad. The ad unit ID comes
 * from the stored settings, and load failures go to NativeAdLoadListener.
 */
package com.torvilor.randomvideocall.utils.ads;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.res.ViewResIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import prefs.PreferenceStore;

@Keep
public class CustomNativeAds {

    private  Context context;

    private  LinearLayout adsContainer;
    private PreferenceStore sessionManager;
    private int nativeAdLayoutId;
    /**
     * Gates both the display of a loaded ad and the loading of its icon.
     */
    private boolean isEnabledAds = true;


    /**
     * nativeAdLayoutId must name a layout holding a NativeAdView with id ad_view and the child IDs
     * looked up in showAdmobAds, or those lookups return null.
     */
    public CustomNativeAds(Context ctx, LinearLayout viewGroup, int nativeAdLayoutId,int facebookType) {
        context = ctx;
        sessionManager = new PreferenceStore(context);
        adsContainer = viewGroup;
        this.nativeAdLayoutId = nativeAdLayoutId;
        initAds();
    }

    private void initAds() {
        loadNativeAds();
    }

    private void loadNativeAds() {

            AdLoader.Builder builder = new AdLoader.Builder(context, sessionManager.getSettings().getAdmobs().getNativeId());

            // Runs for each ad the loader delivers; with the count of 1 passed below, one ad is
            // requested per load.
            builder.forNativeAd(nativeAd -> {
                Log.d(ContentValues.TAG, "onUnifiedNativeAdLoaded: ");
                if (isEnabledAds) {
                    showAdmobAds(nativeAd);
                }
            });

            // Asks for custom mute-this-ad support and pins the AdChoices icon to the top-right
            // corner of the ad view.
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setRequestCustomMuteThisAd(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)

                    .build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new NativeAdLoadListener())
                    .build();
        adLoader.loadAds(new AdRequest.Builder().build(), 1);

    }




    /**
     * The casts assume the headline and body views are TextViews and the call-to-action is a
     * Button; any other widget type in the layout throws ClassCastException.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // A missing icon leaves the slot INVISIBLE, so it keeps its space in the layout instead of
        // collapsing as GONE would.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            if (context != null) {
                if (isEnabledAds) {
                    // Picks the request manager of the fragment or activity that holds the icon view
                    RequestManager requestManager = Glide.with(adView.getIconView());
                    Drawable drawable = icon.getDrawable();
                    // The icon is already a Drawable; Glide applies the circle crop and sets the
                    // result on the icon ImageView.
                    RequestBuilder requestBuilder = requestManager.load(drawable);
                    DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
                    ((RequestBuilder) requestBuilder.apply(new RequestOptions().diskCacheStrategy(diskCacheStrategy)).circleCrop())
                            .into((ImageView) adView.getIconView());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }
        }

        // Price and store follow the same rule: shown with their text when present, otherwise
        // hidden but still taking up space.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }


        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }


        // Called last, once every asset view holds its content, which registers the ad with this
        // view.
        adView.setNativeAd(nativeAd);

    }

    private void showAdmobAds(NativeAd nativeAd) {


        if (context != null) {
            final LayoutInflater inflater = LayoutInflater.from(context);

            // With no parent given, the root's XML layout parameters are not applied, and the
            // container's default parameters are used when the view is added.
            View view = inflater.inflate(nativeAdLayoutId, null, false);
            NativeAdView adView = view.findViewById(ViewResIds.ad_view);
            adView.setHeadlineView(adView.findViewById(ViewResIds.ad_headline));
            adView.setBodyView(adView.findViewById(ViewResIds.ad_body));
            adView.setCallToActionView(adView.findViewById(ViewResIds.ad_call_to_action));
            adView.setIconView(adView.findViewById(ViewResIds.ad_app_icon));
            adView.setPriceView(adView.findViewById(ViewResIds.ad_price));
            adView.setStarRatingView(adView.findViewById(ViewResIds.ad_stars));
            adView.setStoreView(adView.findViewById(ViewResIds.ad_store));
            adView.setAdvertiserView(adView.findViewById(ViewResIds.ad_advertiser));


            // Clearing first keeps at most one ad view in the container, so a later ad replaces
            // the earlier one instead of stacking under it.
            adsContainer.removeAllViews();
            adsContainer.addView(view, 0);
            populateNativeAdView(nativeAd, adView);
        }


    }


}
