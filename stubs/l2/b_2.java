// Stand-in for the ads SDK's interstitial load callback (stubs/): a() failed, b() loaded.
package l2;

import y1.l_2;

public interface b_2 {
    void a(l_2 error);

    void b(a_2 ad);
}
