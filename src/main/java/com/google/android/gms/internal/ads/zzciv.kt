package com.google.android.gms.internal.ads

/**
 * What the app component takes from the global results feature; its providers read GlobalResultsApi.instance.
 */
class zzciv
