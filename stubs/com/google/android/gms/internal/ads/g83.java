// Stand-in for the ads SDK's settings builder (stubs/): builds an h83 from the values given.
package com.google.android.gms.internal.ads;

public final class g83 {
    private String value;
    private boolean enabled;

    public void a(String value) {
        this.value = value;
    }

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public h83 h() {
        return new h83(value, enabled);
    }
}
