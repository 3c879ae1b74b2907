// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (not served by a registry).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
