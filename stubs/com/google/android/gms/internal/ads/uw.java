// Stand-in for the ads SDK's flag table (stubs/): the keys of the flags that ll reads.
package com.google.android.gms.internal.ads;

public final class uw {
    public static final String B2 = "B2";
    public static final String D2 = "D2";
    public static final String E3 = "E3";
    public static final String F3 = "F3";
    public static final String T2 = "T2";
    public static final String b3 = "b3";
    public static final String kc = "kc";

    private uw() {
    }
}
