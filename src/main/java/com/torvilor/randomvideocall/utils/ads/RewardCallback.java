/*
 * A marker interface with no methods, held by RewardedAdManager.
 */
package com.torvilor.randomvideocall.utils.ads;

public interface RewardCallback {
}
