// Stand-in for the ads SDK's signal source (stubs/): each signal is made from the current ids, the
// arguments given and the touch events fed to b().
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class i83 {
    private final uo ids;
    private final List<String> touches = new ArrayList<>();

    i83(uo ids) {
        this.ids = ids;
    }

    public String a(Context context, String extra) {
        return signal(extra);
    }

    public String c(Context context, String extra, String title, View view, Activity activity) {
        return signal(extra, title, view, activity);
    }

    public String d(Context context, String extra, View view, Activity activity) {
        return signal(extra, view, activity);
    }

    public synchronized void b(String extra, MotionEvent event) throws ba3 {
        touches.add(event.getAction() + "@" + event.getX() + "," + event.getY());
    }

    private synchronized String signal(Object... arguments) {
        StringBuilder signal = new StringBuilder(ids.k0()).append('/').append(ids.j0());
        for (Object argument : arguments) {
            signal.append('/').append(argument);
        }
        return signal.append("/touches=").append(touches).toString();
    }
}
