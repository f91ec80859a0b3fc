// Stand-in for the ads SDK's id loader (stubs/).
package com.google.android.gms.internal.ads;

public final class z73 {
}
