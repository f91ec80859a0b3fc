// Stand-in for the ads SDK's save listener of ll (stubs/): keeps the last payload saved.
package com.google.android.gms.internal.ads;

final class jl implements z93 {
    private volatile ro saved;

    jl(ll collector, z73 idLoader) {
    }

    @Override
    public void a(ro saved) {
        this.saved = saved;
    }
}
