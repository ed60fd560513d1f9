package com.google.android.gms.internal.ads

/**
 * The component that serves one ad request for ads of type A.
 */
interface zzbtf<A>
