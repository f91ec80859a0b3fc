// Stand-in for the ads SDK's download result (stubs/): the payload i and its storage mode j.
package com.google.android.gms.internal.ads;

public final class x93 {
    public final byte[] i;
    public final int j;

    x93(byte[] payload, int mode) {
        this.i = payload;
        this.j = mode;
    }
}
