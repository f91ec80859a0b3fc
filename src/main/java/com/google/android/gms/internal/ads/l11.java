/*
 * Supplies a SignalInfo on request; failure is reported by throwing rw2.
 */
package com.google.android.gms.internal.ads;

import client.SignalInfo;

public interface l11 {
    SignalInfo a() throws rw2;
}
