// Stand-in for the ads SDK's signal collector interface (stubs/): the calls that ll implements.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface ol {
    String a(Context context);

    String g(Context context, String title, View view);

    String e(Context context, View view, Activity activity);

    String h(Context context, String title, View view, Activity activity);

    String f(Context context);

    void b(MotionEvent event);

    void c(View view);

    void i(int pointX, int pointY, int upTime);

    void d(StackTraceElement[] stackTrace);
}
