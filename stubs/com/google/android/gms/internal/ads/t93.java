// Stand-in for the ads SDK's local signal store (stubs/): saves the payload to a file of its own
// in the app's files folder and reads it back as an s93, null while there is none.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class t93 {
    private final File file;

    public t93(Context context, int versionCode) {
        this(context, "t93-" + versionCode);
    }

    t93(Context context, String name) {
        this.file = new File(context.getFilesDir(), name);
    }

    public boolean a(ro payload, z93 listener) {
        try {
            Files.write(file.toPath(), payload.source());
        } catch (IOException e) {
            return false;
        }
        if (listener != null) {
            listener.a(payload);
        }
        return true;
    }

    public s93 c(int type) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            return new s93(ro.c0(g94.u(bytes, 0, bytes.length), x94.a()).d0(), file.lastModified());
        } catch (IOException | ua4 e) {
            return null;
        }
    }
}
