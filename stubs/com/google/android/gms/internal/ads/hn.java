// Stand-in for the ads SDK's signal cache (stubs/): holds nothing, so h() has nothing to refresh.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class hn {
    public static hn d(Context context, Executor executor) {
        return new hn();
    }

    public void h() {
    }
}
