// Stand-in for the ads SDK's signal ids (stubs/): k0() the first id, j0() the second.
package com.google.android.gms.internal.ads;

public final class uo {
    private final String first;
    private final String second;

    uo(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String k0() {
        return first;
    }

    public String j0() {
        return second;
    }
}
