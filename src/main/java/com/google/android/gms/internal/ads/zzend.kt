package com.google.android.gms.internal.ads

/**
 * The travel restrictions domain module of the app component; it carries no settings.
 */
class zzend
