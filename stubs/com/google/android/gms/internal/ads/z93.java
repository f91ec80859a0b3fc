// Stand-in for the ads SDK's save listener (stubs/): told of each payload a store has saved.
package com.google.android.gms.internal.ads;

public interface z93 {
    void a(ro saved);
}
