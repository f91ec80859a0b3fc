// Stand-in for the ads SDK's network info service (stubs/).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class en {
    public en(Context context, pm deviceSignalCollector) {
    }
}
