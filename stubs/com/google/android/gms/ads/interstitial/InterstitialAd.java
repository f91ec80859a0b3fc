// Stand-in for the ads SDK's interstitial ad (stubs/): no network, no ad content. The load answers
// on the main looper half a second later, as a network load would; showing only logs that the ad
// was shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Unlike the SDK, this sends no request, and only an empty id fails.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId.isEmpty()) callback.onAdFailedToLoad(new LoadAdError("Empty ad unit id"));
            else callback.onAdLoaded(new InterstitialAd());
        }, 500);
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "Shown on " + activity);
    }
}
