/*
 * Binder client proxy: n5 writes three wrapped objects and a fixed int into a parcel from a(),
 * sends transaction 1 through t0, and returns the binder read from the reply.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class o00 extends vo implements q00 {

    o00(IBinder delegate) {
        super(delegate, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }

    @Override
    public IBinder n5(ObjectWrapper clickHandler,
                      ObjectWrapper context,
                      ObjectWrapper view,
                      int version) {
        Parcel parcel = a();
        xo.f(parcel, clickHandler);
        xo.f(parcel, context);
        xo.f(parcel, view);

        // A fixed value is written in place of the last argument.
        parcel.writeInt(252130000);
        Parcel returnParcel = t0(1, parcel);
        // The binder is read before the reply parcel is recycled.
        var returnValue = returnParcel.readStrongBinder();
        returnParcel.recycle();
        return returnValue;
    }
}
