package com.google.android.gms.measurement.internal

import android.content.Context
import android.content.res.Resources

/**
 * Reads string resources by name.
 */
object zzfn {

    /**
     * The package the app's resources live in.
     */
    @JvmStatic
    fun zza(context: Context): String = context.packageName

    /**
     * The string resource with this name in that package, or null when there is none.
     */
    @JvmStatic
    fun zzb(name: String, resources: Resources, packageName: String): String? {
        val id = resources.getIdentifier(name, "string", packageName)
        return if (id == 0) null else resources.getString(id)
    }
}
