// Stand-in for the ads SDK's app-open ad (stubs/): no network, no ad content. The load answers on
// the main looper half a second later, as a network load would; showing logs it and calls the
// callback's e() (shown), then b() (closed).
package a2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import y1.k_2;
import y1.l_2;

public class a_2 {
    private k_2 callback;

    public static void b(Context context, String adUnitId, AdRequest request, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId.isEmpty()) loadCallback.a(new l_2("Empty ad unit id"));
            else loadCallback.b(new a_2());
        }, 500);
    }

    public void c(k_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        Log.i("AppOpenAd", "Shown on " + activity);
        callback.e();
        callback.b();
    }

    /** The load callback: a() failed, b() loaded. */
    public interface a_3 {
        void a(l_2 error);

        void b(a_2 ad);
    }
}
