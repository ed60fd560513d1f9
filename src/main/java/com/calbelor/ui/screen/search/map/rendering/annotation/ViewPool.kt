/*
 * Inflates the Android views that map annotations draw with, and keeps reusable instances of them.
 * createView maps each supported view class to its layout resource and inflates a new instance
 * every time it is called. getCachedView wraps createView and keeps one instance per class name,
 * creating it on the first request. Inflation goes through a temporary FrameLayout, so sizes
 * declared in the XML layouts survive.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calbelor.ui.screen.search.map.rendering.annotation.view.CurrentHotelView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.DestinationHotelView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceClusterView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceGroupView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithoutPriceView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.PoiView
import java.util.WeakHashMap
import kotlin.reflect.KClass
import ru.cyvatix.core.R

class ViewPool(val context: Context) {

    /**
     * Keys are Java class names held weakly. An entry can disappear once its key string is no
     * longer reachable elsewhere, and the next request then inflates a fresh view.
     */
    val viewCache = WeakHashMap<String, View>()

    /**
     * Each supported class has its own layout. A class missing from this list throws
     * IllegalArgumentException.
     */
    fun <V : View> createView(type: KClass<V>): V {
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            HotelWithPriceView::class -> inflateViewWithOriginalSize(R.layout.hl_results_map_annotation_view_hotel_with_price) as HotelWithPriceView
            HotelWithoutPriceView::class -> inflateViewWithOriginalSize(R.layout.hl_results_map_annotation_view_hotel_without_price) as HotelWithoutPriceView
            HotelWithPriceClusterView::class -> inflateViewWithOriginalSize(R.layout.hl_results_map_annotation_view_hotel_with_price_cluster) as HotelWithPriceClusterView
            HotelWithPriceGroupView::class -> inflateViewWithOriginalSize(R.layout.hl_results_map_annotation_view_hotel_with_price_group) as HotelWithPriceGroupView
            DestinationHotelView::class -> inflateViewWithOriginalSize(R.layout.hl_results_map_annotation_view_destination_hotel) as DestinationHotelView
            PoiView::class -> inflateViewWithOriginalSize(R.layout.hl_results_map_annotation_view_poi) as PoiView
            CurrentHotelView::class -> inflateViewWithOriginalSize(R.layout.hl_results_map_annotation_view_current_hotel) as CurrentHotelView
            else -> throw IllegalArgumentException("Unknown type $type")
        } as V
    }

    /**
     * Repeated calls for the same class return the same view instance. Whatever one caller binds
     * into it stays there until the next caller overwrites it.
     */
    fun <V : View> getCachedView(type: KClass<V>): V {
        @Suppress("UNCHECKED_CAST")
        return viewCache.getOrPut(type.java.name) {
            createView(type)
        } as V
    }

    // Inflates into a throwaway parent so the layout params from XML are kept
    private fun inflateViewWithOriginalSize(layoutRes: Int): View {
        val layout = FrameLayout(context)
        val inflater = layout.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot false, the inflated root itself is returned, not the FrameLayout. It
        // carries layout params that the FrameLayout generated from the XML.
        return inflater.inflate(layoutRes, layout, false)
    }
}
