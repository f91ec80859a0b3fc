// Stand-in for the ads SDK's device signal collector (stubs/).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class pm {
    public pm(Context context) {
    }
}
