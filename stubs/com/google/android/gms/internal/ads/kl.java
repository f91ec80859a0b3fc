// Stand-in for the ads SDK's refresh task (stubs/): runs ll's download under ll's lock, with ll
// marked as loading meanwhile.
package com.google.android.gms.internal.ads;

final class kl implements Runnable {
    private final ll collector;

    kl(ll collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        synchronized (ll.l(collector)) {
            ll.m(collector, true);
            try {
                ll.n(collector);
            } finally {
                ll.m(collector, false);
            }
        }
    }
}
