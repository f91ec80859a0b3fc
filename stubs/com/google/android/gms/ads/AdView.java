// Stand-in for the Google Mobile Ads SDK's banner AdView (stubs/): a plain View that keeps its
// request and logs the load; no network, no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        // Logs at once; the SDK loads asynchronously.
        Log.i("AdView", "Banner loaded");
    }
}
