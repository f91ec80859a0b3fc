// Stand-in for the ads SDK's touch error (stubs/): a() gives its event code.
package com.google.android.gms.internal.ads;

public final class ba3 extends Exception {
    private final int code;

    public ba3(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
