// Stand-in for the ads SDK's stack trace collector (stubs/): keeps the traces handed to it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class om {
    final List<List<StackTraceElement>> traces = new ArrayList<>();

    public synchronized void b(List<StackTraceElement> trace) {
        traces.add(trace);
    }
}
