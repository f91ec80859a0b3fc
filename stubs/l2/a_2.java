// Stand-in for the ads SDK's interstitial ad (stubs/): no network, no ad content. The load answers
// on the main looper half a second later, as a network load would; showing only logs that the ad
// was shown.
package l2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import y1.l_2;

public class a_2 {
    public static void b(Context context, String adUnitId, AdRequest request, b_2 callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId.isEmpty()) callback.a(new l_2("Empty ad unit id"));
            else callback.b(new a_2());
        }, 500);
    }

    public void e(Activity activity) {
        Log.i("InterstitialAd", "Shown on " + activity);
    }
}
