package com.google.android.gms.internal.ads

/**
 * Marks objects that hand an int setting on to a receiver.
 */
interface zzdnh
