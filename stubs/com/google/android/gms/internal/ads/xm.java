// Stand-in for the ads SDK's view info collector (stubs/): keeps the last view handed to it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public final class xm {
    private volatile View view;

    public void i() {
    }

    public void j() {
    }

    public void k(Context context, View view) {
        this.view = view;
    }
}
