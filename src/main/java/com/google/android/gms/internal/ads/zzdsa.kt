package com.google.android.gms.internal.ads

/**
 * The parameters of an ad request.
 */
class zzdsa
