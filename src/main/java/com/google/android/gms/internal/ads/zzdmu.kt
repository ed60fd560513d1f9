package com.google.android.gms.internal.ads

/**
 * The callback of an ad load.
 */
class zzdmu<A> : zzaol()
