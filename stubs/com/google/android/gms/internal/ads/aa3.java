// Stand-in for the ads SDK's second signal store (stubs/): like t93, a file of its own.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class aa3 extends t93 {
    public aa3(Context context, int versionCode, il log, boolean flag) {
        super(context, "aa3-" + versionCode);
    }

    public boolean a(ro payload) {
        return a(payload, null);
    }

    public boolean b(ro payload, z93 listener) {
        return a(payload, listener);
    }
}
