package com.google.android.gms.internal.ads

/**
 * The state a zzbyq visitor is applied to.
 */
class zzvd
