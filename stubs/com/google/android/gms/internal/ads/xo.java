// Stand-in for the ads SDK's parcel helper (stubs/): writes a wrapper as a strong binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class xo {
    private xo() {
    }

    public static void f(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
