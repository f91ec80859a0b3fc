// Stand-in for the ads SDK's signal error (stubs/).
package com.google.android.gms.internal.ads;

public final class rw2 extends Exception {
}
