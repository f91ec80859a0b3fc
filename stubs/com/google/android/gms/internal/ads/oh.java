// Stand-in for the ads SDK's collector config (stubs/): keeps the two values that ll reads.
package com.google.android.gms.internal.ads;

public final class oh {
    private final String value;
    private final boolean enabled;

    public oh(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public String f0() {
        return value;
    }

    public boolean i0() {
        return enabled;
    }
}
