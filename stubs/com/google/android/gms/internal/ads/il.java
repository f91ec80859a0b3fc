// Stand-in for the ads SDK's store log (stubs/).
package com.google.android.gms.internal.ads;

public final class il {
    public il(e83 log) {
    }
}
