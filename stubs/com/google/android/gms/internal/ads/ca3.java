// Stand-in for the ads SDK's signal checker (stubs/): accepts a stored set that has both ids and
// makes it current, with an i83 that serves signals for it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ca3 {
    private s93 current;
    private i83 source;

    public ca3(Context context, qm viewTracker, e83 log, z73 idLoader, boolean flag) {
    }

    public synchronized boolean c(s93 set) {
        if (set.a().k0().isEmpty() || set.a().j0().isEmpty()) {
            return false;
        }
        current = set;
        source = new i83(set.a());
        return true;
    }

    public synchronized s93 b() {
        return current;
    }

    public synchronized i83 a() {
        return source;
    }
}
