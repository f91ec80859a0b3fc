// Stand-in for the ads SDK's parse error (stubs/): thrown for a malformed payload.
package com.google.android.gms.internal.ads;

public final class ua4 extends Exception {
    public ua4(String message) {
        super(message);
    }
}
