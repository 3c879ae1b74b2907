// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus (not served by a registry).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
