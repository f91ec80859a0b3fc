// Stand-in for the Google Mobile Ads SDK's InitializationStatus (stubs/): no adapters to report.
package com.google.android.gms.ads.initialization;

/**
 * No members, unlike the SDK's, which reports adapter states through getAdapterStatusMap().
 */
public final class InitializationStatus {
}
