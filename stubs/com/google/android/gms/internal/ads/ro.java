// Stand-in for the ads SDK's signal payload (stubs/), in a plain format: UTF-8 lines, the first
// id, the second id, then the data.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;

public final class ro {
    private final byte[] source;
    private final uo ids;
    private final g94 data;

    private ro(byte[] source, uo ids, g94 data) {
        this.source = source;
        this.ids = ids;
        this.data = data;
    }

    public static ro c0(g94 payload, x94 registry) throws ua4 {
        byte[] source = payload.a();
        String[] lines = new String(source, StandardCharsets.UTF_8).split("\n", 3);
        if (lines.length < 3) {
            throw new ua4("Expected two ids and data, got " + lines.length + " lines");
        }
        byte[] data = lines[2].getBytes(StandardCharsets.UTF_8);
        return new ro(source, new uo(lines[0], lines[1]), g94.u(data, 0, data.length));
    }

    public uo d0() {
        return ids;
    }

    public g94 e0() {
        return data;
    }

    byte[] source() {
        return source;
    }
}
