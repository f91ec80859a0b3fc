// Stand-in for the ads SDK's signal download from the ad server (stubs/): no network. a() returns
// the payload and mode that a caller handed to b(), and an empty payload while there is none.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class p83 {
    private static volatile x93 handed = new x93(new byte[0], 0);

    private p83() {
    }

    public static void b(byte[] payload, int mode) {
        handed = new x93(payload, mode);
    }

    public static x93 a(Context context, int type, int versionCode, String firstId, String secondId,
                        String version, e83 log) {
        return handed;
    }
}
