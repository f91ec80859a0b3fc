// Stand-in for the ads SDK's byte string (stubs/): a copy of the bytes given.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class g94 {
    private final byte[] bytes;

    private g94(byte[] bytes) {
        this.bytes = bytes;
    }

    public static g94 u(byte[] data, int offset, int length) {
        return new g94(Arrays.copyOfRange(data, offset, offset + length));
    }

    public byte[] a() {
        return bytes;
    }
}
