// Stand-in for the ads SDK's native ad view delegate creator interface (stubs/).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface q00 {
    IBinder n5(ObjectWrapper clickHandler, ObjectWrapper context, ObjectWrapper view, int version);
}
