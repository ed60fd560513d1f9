package com.google.android.gms.internal.ads

/**
 * A rendering engine handed back when it is released.
 */
class zzaom
