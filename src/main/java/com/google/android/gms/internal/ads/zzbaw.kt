package com.google.android.gms.internal.ads

/**
 * The module of the star rating filter's factories; it carries no settings.
 */
class zzbaw
