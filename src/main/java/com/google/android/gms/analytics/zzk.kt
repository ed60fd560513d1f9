package com.google.android.gms.analytics

import android.content.Context

/**
 * The analytics dispatcher of the app context (zza); hits are only kept on the device.
 */
class zzk(@JvmField val zza: Context)
