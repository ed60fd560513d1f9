/*
 * Holds one shared zan, created with 0, in a volatile static field so every thread sees the latest
 * one assigned.
 */
package com.google.android.gms.internal.base;

public final class zao {

    public static volatile zan zab = new zan(0);
}
