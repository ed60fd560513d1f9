package com.calbelor.common.fresco

import android.app.ActivityManager
import android.content.Context
import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.cache.MemoryCacheParams
import java.util.concurrent.TimeUnit

/**
 * Limits of Fresco's decoded-bitmap memory cache: a quarter of the memory the system grants this
 * app, so hotel photos stay cached without crowding out the rest of the app.
 */
class BitmapMemoryCacheParamsSupplier(context: Context) : Supplier<MemoryCacheParams> {

    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    override fun get(): MemoryCacheParams {
        val maxCacheSize = maxCacheSize()
        return MemoryCacheParams(
            maxCacheSize,
            MAX_CACHE_ENTRIES,
            // Bitmaps waiting for eviction may take as much room as the cache itself.
            maxCacheSize,
            MAX_CACHE_ENTRIES,
            // No single bitmap may take more than a quarter of the cache.
            maxCacheSize / 4,
            TimeUnit.MINUTES.toMillis(5)
        )
    }

    private fun maxCacheSize(): Int {
        val appMemoryBytes = activityManager.memoryClass.toLong() * BYTES_IN_MEGABYTE
        return (appMemoryBytes / 4).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }

    private companion object {
        const val BYTES_IN_MEGABYTE = 1024L * 1024L
        const val MAX_CACHE_ENTRIES = 256
    }
}
