// Stand-in for the ads SDK's view tracker (stubs/): keeps the views handed to it.
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class qm {
    final List<View> views = new ArrayList<>();

    public qm(h83 settings, w83 captchaService, en networkInfoService, pm deviceSignalCollector,
              zl appSetIdManager, hn cache, xm viewInfoCollector, om stackTraceCollector) {
    }

    public synchronized void b(View view) {
        views.add(view);
    }
}
