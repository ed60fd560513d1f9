package com.google.android.gms.internal.ads

/**
 * Marks objects that carry one int setting in their zza field.
 */
interface zzbxs
