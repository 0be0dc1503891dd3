// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.rewarded.RewardItem): the reward of a watched ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
