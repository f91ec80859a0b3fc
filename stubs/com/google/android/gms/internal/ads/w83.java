// Stand-in for the ads SDK's captcha service (stubs/).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class w83 {
    public static w83 c(Context context, Executor executor, e83 log, h83 settings) {
        return new w83();
    }
}
