package com.google.android.gms.internal.ads

/**
 * An ad loader that loads nothing.
 */
class zzdnj<R, A> : zzdnt<R, A>
