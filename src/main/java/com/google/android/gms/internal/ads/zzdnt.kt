package com.google.android.gms.internal.ads

/**
 * An ad loader: requests of type R give ads of type A.
 */
interface zzdnt<R, A>
