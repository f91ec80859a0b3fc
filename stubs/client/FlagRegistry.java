// Stand-in for the ads SDK's flag registry (stubs/): B2 and D2 are off, so the local store t93 is
// used; every other flag is on.
package client;

import com.google.android.gms.internal.ads.uw;

import java.util.Set;

public final class FlagRegistry {
    private static final FlagRegistry INSTANCE = new FlagRegistry();
    private final Set<String> off = Set.of(uw.B2, uw.D2);

    public static FlagRegistry getInstance() {
        return INSTANCE;
    }

    public Object get(String key) {
        return !off.contains(key);
    }
}
