// Stand-in for the ads SDK's version check (stubs/): b() reads the app's version code from the
// PackageManager, -1 when unknown; a() is true for a known one.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.PackageManager;

public final class f93 {
    private f93() {
    }

    public static int b(Context context, e83 log) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static boolean a(int versionCode) {
        return versionCode > 0;
    }
}
