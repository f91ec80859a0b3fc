// Stand-in for the ads SDK's event log (stubs/): writes each code with its duration, and its
// exception or signal, to android.util.Log under the tag "e83".
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

public final class e83 {
    static final String TAG = "e83";

    public static e83 a(Context context, Executor executor, boolean async) {
        return new e83();
    }

    public void c(int code, long durationMillis, Exception exception) {
        Log.w(TAG, code + " in " + durationMillis + " ms", exception);
    }

    public void d(int code, long durationMillis) {
        Log.i(TAG, code + " in " + durationMillis + " ms");
    }

    public void f(int code, long durationMillis, String signal, String extra) {
        Log.i(TAG, code + " in " + durationMillis + " ms: " + signal);
    }
}
