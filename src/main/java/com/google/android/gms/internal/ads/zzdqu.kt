package com.google.android.gms.internal.ads

/**
 * One of the values a UiSettings can wrap.
 */
class zzdqu
