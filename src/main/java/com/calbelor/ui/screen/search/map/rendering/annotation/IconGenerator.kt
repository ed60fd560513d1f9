/*
 * Supplies the clustering renderer with icons for cluster markers and single-item markers. Each
 * icon starts as an annotation built by annotationProvider from the map items. View-based
 * annotations are turned into bitmaps through a shared LRU cache keyed by their bitmapCacheKey.
 * Any other annotation creates its descriptor directly and is not cached.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation

import android.graphics.Bitmap
import androidx.collection.LruCache
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ViewBasedAnnotation
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.BitmapDescriptor
import com.ixdelia.maps.model.BitmapDescriptorFactory
import dagger.internal.MapBuilder

class IconGenerator(
    val annotationProvider: MapBuilder<*, *>
) : com.ixdelia.maps.clustering.rendering.IconGenerator {

    /**
     * The limit is counted in bytes, because sizeOf returns each bitmap's byteCount. Eviction
     * therefore follows total pixel memory, not the number of entries.
     */
    val iconCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(ICON_CACHE_SIZE_BYTES) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /**
     * On a cache miss the bitmap is created and stored. Annotations with equal keys share one
     * bitmap, so the key must reflect everything that changes the drawn image.
     */
    fun fetchCachedBitmap(annotation: ViewBasedAnnotation): Bitmap {
        val cacheKey = annotation.bitmapCacheKey()
        return iconCache[cacheKey]
            ?: annotation.createBitmap().also { bitmap ->
                iconCache.put(cacheKey, bitmap)
            }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getClusterIcon(clusterItems: List<*>): BitmapDescriptor {
        // The results map clusters only its own map items.
        val annotation = annotationProvider.createClusterAnnotation(
            clusterItems as List<ViewModel.MapItem>
        )
        return when {
            annotation is ViewBasedAnnotation -> {
                BitmapDescriptorFactory.fromBitmap(fetchCachedBitmap(annotation))
            }
            else -> annotation.createBitmapDescriptor()
        }
    }

    override fun getClusterItemIcon(point: QuadTreePoint): BitmapDescriptor {
        // The cast throws ClassCastException if the point is not a results map item.
        val annotation = annotationProvider.createItemAnnotation(point as ViewModel.MapItem)
        return when {
            annotation is ViewBasedAnnotation -> {
                BitmapDescriptorFactory.fromBitmap(fetchCachedBitmap(annotation))
            }
            else -> annotation.createBitmapDescriptor()
        }
    }

    companion object {

        /**
         * One eighth of the maximum heap. For example, a 256 MB limit gives a cache of 32 MB.
         */
        val ICON_CACHE_SIZE_BYTES = Runtime.getRuntime().maxMemory().toInt() / 8
    }
}
