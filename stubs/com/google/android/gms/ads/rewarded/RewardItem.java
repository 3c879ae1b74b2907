// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem (not served by a registry).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
