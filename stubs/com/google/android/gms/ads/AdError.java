// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError (not served by a registry).
package com.google.android.gms.ads;

/**
 * Has no code, message or domain, unlike the real AdError.
 */
public class AdError {
}
