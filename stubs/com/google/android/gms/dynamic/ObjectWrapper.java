// Stand-in for the ads SDK's object wrapper (stubs/): a Binder that holds one object.
package com.google.android.gms.dynamic;

import android.os.Binder;

public final class ObjectWrapper extends Binder {
    private final Object wrapped;

    /**
     * Built with new and never unwrapped, unlike the SDK's, which uses wrap() and unwrap().
     */
    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
