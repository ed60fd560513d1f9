package com.google.android.gms.internal.ads

/**
 * A loaded ad.
 */
interface zzbqd
