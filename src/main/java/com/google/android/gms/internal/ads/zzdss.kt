package com.google.android.gms.internal.ads

import android.content.Context
import kotlinx.coroutines.internal.Symbol

/**
 * Makes network adapters: the result's zza is the adapter and zzb its listener.
 */
interface zzdss {

    fun zza(format: zzdsi, context: Context, requestParams: zzdsa, listener: Symbol): zzaqr
}
