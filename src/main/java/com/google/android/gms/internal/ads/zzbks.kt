package com.google.android.gms.internal.ads

/**
 * The module of the hotel map component; it carries no settings.
 */
class zzbks
