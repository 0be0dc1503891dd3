package com.torvilor.randomvideocall.utils.ads;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.res.ViewResIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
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
    private int admobNative;
    private boolean isEnabledAds = true;


    public CustomNativeAds(Context ctx, LinearLayout viewGroup, int adMobType,int facebookType) {
        context = ctx;
        sessionManager = new PreferenceStore(context);
        adsContainer = viewGroup;
        admobNative = adMobType;
        initAds();
    }

    private void initAds() {
        loadNativeAds();
    }

    private void loadNativeAds() {

            AdLoader.Builder builder = new AdLoader.Builder(context, sessionManager.getConfig().getAdmobs().getNativeId());

            // Only ads that arrive while isEnabledAds is set are shown. The context is checked
            // again before inflating.
            builder.forNativeAd(nativeAd -> {
                Log.d(ContentValues.TAG, "onUnifiedNativeAdLoaded: ");
                if (isEnabledAds) {
                    showAdmobAds(nativeAd);
                }
            });

            // Asks for custom mute-this-ad support and puts the AdChoices icon at the top right of
            // the ad view.
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setRequestCustomMuteThisAd(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)

                    .build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new NativeAdLoadListener())
                    .build();
        // Requests exactly one ad. NativeAdLoadListener only logs a failure, and no new request is
        // started from here.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);

    }




    /**
     * The headline, body and call-to-action views are cast without null checks. The inflated
     * layout must contain them as TextView, TextView and Button.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // A missing icon uses INVISIBLE, not GONE, so the icon keeps its space in the layout.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            if (context != null) {
                if (isEnabledAds) {
                    // Picks the request manager of the fragment or activity that holds the icon view
                    View iconView = adView.getIconView();
                    RequestManagerRetriever retriever = Glide.getRetriever(iconView.getContext());
                    RequestManager requestManager;
                    // Off the main thread, and whenever no hosting fragment or activity is found,
                    // the lookup falls back to the application context.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        requestManager = retriever.c(iconView.getContext().getApplicationContext());
                    } else {
                        if (iconView.getContext() == null) {
                            throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                        }
                        Activity activity = RequestManagerRetriever.a(iconView.getContext());
                        if (activity == null) {
                            requestManager = retriever.c(iconView.getContext().getApplicationContext());
                        } else if (activity instanceof FragmentActivity) {
                            FragmentActivity fragmentActivity = (FragmentActivity) activity;
                            // The shared lookup map is cleared before and after the walk, so no
                            // view-to-fragment entries stay behind between calls.
                            ArrayMap viewFragments = retriever.c;
                            viewFragments.clear();
                            RequestManagerRetriever.b(viewFragments, fragmentActivity.getSupportFragmentManager().getFragments());
                            View content = fragmentActivity.findViewById(android.R.id.content);
                            Fragment fragment = null;
                            // Walks up from the icon toward android.R.id.content, and the first
                            // ancestor mapped to a fragment wins. It stops early at a parent that
                            // is not a View, leaving fragment null.
                            for (View current = iconView; !current.equals(content); current = (View) current.getParent()) {
                                fragment = (Fragment) viewFragments.get(current);
                                if (fragment != null || !(current.getParent() instanceof View)) {
                                    break;
                                }
                            }
                            viewFragments.clear();
                            if (fragment != null) {
                                // A fragment without a context is detached or destroyed, and
                                // starting a load then throws.
                                if (fragment.getContext() == null) {
                                    throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                                }
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    requestManager = retriever.c(fragment.getContext().getApplicationContext());
                                } else {
                                    if (fragment.getActivity() != null) {
                                        retriever.d.c(fragment.getActivity());
                                    }
                                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                    Context fragmentContext = fragment.getContext();
                                    Glide glide = Glide.get(fragmentContext.getApplicationContext());
                                    requestManager = retriever.e.a(fragmentContext, glide, fragment.getLifecycle(),
                                            childFragmentManager, fragment.isVisible());
                                }
                            } else {
                                // With no enclosing fragment, the activity scopes the load.
                                requestManager = retriever.d(fragmentActivity);
                            }
                        } else {
                            requestManager = retriever.c(iconView.getContext().getApplicationContext());
                        }
                    }
                    Drawable drawable = icon.getDrawable();
                    RequestBuilder requestBuilder = new RequestBuilder(requestManager.a, requestManager, Drawable.class,
                            requestManager.b_2).load(drawable);
                    k.o_2 diskCacheStrategy = k.p_2.a;
                    ((RequestBuilder) requestBuilder.apply((x.e) new x.e().f(diskCacheStrategy)).b())
                            .into((ImageView) adView.getIconView());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }
        }

        // A missing price or store is hidden with INVISIBLE, so the row keeps its height.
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


        // The ad is registered only after every asset view is assigned and filled.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Inflates a fresh layout for each ad with no parent. ad_view must resolve to a NativeAdView,
     * either the root or a descendant.
     */
    private void showAdmobAds(NativeAd nativeAd) {


        if (context != null) {
            final LayoutInflater inflater = LayoutInflater.from(context);

            View view = inflater.inflate(admobNative, null, false);
            NativeAdView adView = (NativeAdView) view.findViewById(ViewResIds.ad_view);
            adView.setHeadlineView(adView.findViewById(ViewResIds.ad_headline));
            adView.setBodyView(adView.findViewById(ViewResIds.ad_body));
            adView.setCallToActionView(adView.findViewById(ViewResIds.ad_call_to_action));
            adView.setIconView(adView.findViewById(ViewResIds.ad_app_icon));
            adView.setPriceView(adView.findViewById(ViewResIds.ad_price));
            adView.setStarRatingView(adView.findViewById(ViewResIds.ad_stars));
            adView.setStoreView(adView.findViewById(ViewResIds.ad_store));
            adView.setAdvertiserView(adView.findViewById(ViewResIds.ad_advertiser));


            // The container holds at most one ad, so earlier content is removed first.
            adsContainer.removeAllViews();
            adsContainer.addView(view, 0);
            // Filled only after attaching, so the icon's parent walk runs through the real
            // hierarchy and can find the hosting fragment.
            populateNativeAdView(nativeAd, adView);
        }


    }


}
