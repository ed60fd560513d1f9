package com.google.android.gms.internal.base;

/**
 * The value zao.zab holds: one int, given when it is built.
 */
public final class zan {

    public final int zaa;

    public zan(int zaa) {
        this.zaa = zaa;
    }
}
