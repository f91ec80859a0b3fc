// Stand-in for the ads SDK's app set id manager (stubs/).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zl {
    public static zl c(Context context) {
        return new zl();
    }
}
