// Stand-in for the ads SDK's parser registry (stubs/): the plain payload format needs none.
package com.google.android.gms.internal.ads;

public final class x94 {
    private static final x94 EMPTY = new x94();

    public static x94 a() {
        return EMPTY;
    }
}
