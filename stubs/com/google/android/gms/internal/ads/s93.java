// Stand-in for the ads SDK's stored signal set (stubs/): its ids and when they were stored.
package com.google.android.gms.internal.ads;

public final class s93 {
    private final uo ids;
    private final long storedMillis;

    s93(uo ids, long storedMillis) {
        this.ids = ids;
        this.storedMillis = storedMillis;
    }

    public uo a() {
        return ids;
    }

    public boolean d(long seconds) {
        return System.currentTimeMillis() - storedMillis >= seconds * 1000L;
    }
}
