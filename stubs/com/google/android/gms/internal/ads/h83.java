// Stand-in for the ads SDK's collector settings (stubs/): keeps what its builder g83 was given.
package com.google.android.gms.internal.ads;

public final class h83 {
    final String value;
    final boolean enabled;

    h83(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public static g83 c() {
        return new g83();
    }
}
