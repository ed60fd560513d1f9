/*
 * Builds map marker content for search-result and hotel-map items, one nested class per item kind.
 * Classes implementing CustomizableAnnotation fill in MarkerOptions through attachTo, while
 * ViewBasedAnnotation classes render an Android view from ViewPool into a bitmap and describe that
 * bitmap's look with bitmapCacheKey. The bitmap path takes the view from getCachedView, binds the
 * item where there is one, then measures, lays out and draws it through the private createBitmap
 * extension in a single chain. createView instead returns a separate view from createView on the
 * pool, bound the same way.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import com.calbelor.core.filters.DistanceTarget
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.ui.screen.search.map.rendering.annotation.base.CustomizableAnnotation
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ViewBasedAnnotation
import com.calbelor.ui.screen.search.map.rendering.annotation.view.CurrentHotelView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.DestinationHotelView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceClusterView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceGroupView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithoutPriceView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.PoiView
import com.calbelor.ui.utils.PoiUtils
import com.calbelor.utils.kotlin.fromVectorDrawable
import com.calbelor.utils.kotlin.toLatLng
import com.ixdelia.maps.model.BitmapDescriptor
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.MarkerOptions

import ru.cyvatix.core.R

/**
 * Measures the view without constraints, lays it out at its measured size and draws it into a bitmap.
 */
private fun View.createBitmap(): Bitmap {
    // Mode 0 is MeasureSpec.UNSPECIFIED, so the view picks its own wrap-content size; if it
    // measures to zero width or height, Bitmap.createBitmap throws IllegalArgumentException.
    measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Layout has to follow measure and come before draw, otherwise children keep stale or zero
    // bounds and the bitmap is drawn empty or misplaced.
    layout(0, 0, measuredWidth, measuredHeight)
    draw(canvas)
    return bitmap
}

/**
 * Holds no state and serves only as a namespace for the annotation classes below.
 */
class Annotations {

    class PoiAnnotation(
        private val viewPool: ViewPool,
        private val poi: MapItem.Poi
    ) : CustomizableAnnotation {

        /**
         * Unlike CurrentHotelAnnotation and HotelMapPoiAnnotation, this sets no position or
         * zIndex, only the icon and the title.
         */
        override fun attachTo(options: MarkerOptions) {
            options.icon(createBitmapDescriptor())
            options.title(poi.name)
        }

        /**
         * The vector drawable is chosen from the POI category alone, so every POI of one category
         * gets the same icon.
         */
        override fun createBitmapDescriptor(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromVectorDrawable(
                viewPool.context,
                PoiUtils.mapPoiDrawableId(poi.category)
            )
        }
    }

    class DestinationPointAnnotation(
        private val viewPool: ViewPool,
        private val point: MapItem.DestinationPoint
    ) : CustomizableAnnotation {

        override fun attachTo(options: MarkerOptions) {
            options.icon(createBitmapDescriptor())
            options.title(point.name)
            // Anchor fractions are of the icon's width and height: the point 50% across and 40%
            // down the pin image sits on the coordinate.
            options.anchor(.5f, .4f)
        }

        override fun createBitmapDescriptor(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromVectorDrawable(
                viewPool.context,
                R.drawable.hl_ic_location_pin
            )
        }
    }

    class HotelWithPriceAnnotation(
        private val viewPool: ViewPool,
        private val item: MapItem.Hotel.HotelWithPrice
    ) : ViewBasedAnnotation {

        /**
         * For example, price 100, highlight false, discount 10, no price group, rating 8.5 and
         * favorite true give "100:false:10:0:8.5:true". With no minPriceOffer the first part
         * interpolates as "null", and two different hotels with equal fields share one key.
         */
        override fun bitmapCacheKey(): String {
            return item.hotelData.run {
                val minPriceOfferData = minPriceOffer?.run { "${this.price}:${this.highlight}:${this.discount}" }
                "$minPriceOfferData:${hotel.priceGroup ?: 0}:${hotel.rating}"
            } + ":" + item.isFavorite
        }

        override fun createView(): View {
            // A separate view from the pool is bound to this item, so it does not touch the cached
            // view used for bitmaps.
            return viewPool.createView(HotelWithPriceView::class).apply { bindTo(item) }
        }

        override fun createBitmap(): Bitmap {
            // The cached view is rebound to this item right before rendering, so the bitmap shows
            // this item's data and not the last one bound.
            return viewPool.getCachedView(HotelWithPriceView::class).apply { bindTo(item) }.createBitmap()
        }

        override fun createBitmapDescriptor(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromBitmap(createBitmap())
        }
    }

    class DestinationHotelAnnotation(
        private val viewPool: ViewPool
    ) : ViewBasedAnnotation, CustomizableAnnotation {

        override fun attachTo(options: MarkerOptions) {
            // The icon comes from a fixed drawable resource, not from createBitmap, and zIndex 3
            // draws this marker above markers with a lower zIndex.
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.hl_ic_map_marker_hotel))
            options.zIndex(3f)
        }

        /**
         * The view has no bound data, so the key is a constant and every instance shares it.
         */
        override fun bitmapCacheKey(): String = DestinationHotelView::class.java.simpleName

        override fun createBitmap(): Bitmap {
            return viewPool.getCachedView(DestinationHotelView::class).createBitmap()
        }

        override fun createBitmapDescriptor(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromBitmap(createBitmap())
        }

        override fun createView(): View {
            return viewPool.createView(DestinationHotelView::class)
        }
    }

    class CurrentHotelAnnotation(
        private val viewPool: ViewPool,
        private val item: HotelMapView.MapItem.CurrentHotel
    ) : ViewBasedAnnotation, CustomizableAnnotation {

        override fun attachTo(options: MarkerOptions) {
            // Position and zIndex come from the item, so a higher importance draws the marker
            // above less important ones.
            options.position(item.coordinates.toLatLng())
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.hl_ic_map_marker_hotel))
            options.title(item.name)
            options.zIndex(item.importance)
        }

        override fun bitmapCacheKey(): String = CurrentHotelView::class.java.simpleName

        override fun createBitmap(): Bitmap {
            return viewPool.getCachedView(CurrentHotelView::class).createBitmap()
        }

        override fun createBitmapDescriptor(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromBitmap(createBitmap())
        }

        override fun createView(): View {
            return viewPool.createView(CurrentHotelView::class)
        }
    }

    class HotelMapPoiAnnotation(
        private val viewPool: ViewPool,
        private val item: HotelMapView.MapItem.Poi,
        private val searchByPoint: Boolean
    ) : ViewBasedAnnotation, CustomizableAnnotation {

        override fun attachTo(options: MarkerOptions) {
            options.position(item.coordinates.toLatLng())
            options.icon(
                BitmapDescriptorFactory.fromResource(
                    PoiUtils.mapPoiDrawableId(item.key, item.cityId, !searchByPoint)
                )
            )
            options.title(item.name)
            options.zIndex(item.importance)
        }

        /**
         * searchByPoint only changes the icon chosen in attachTo, not the rendered bitmap, so it
         * is left out; the key reads "PoiView:<key>:<cityId>".
         */
        override fun bitmapCacheKey(): String =
            PoiView::class.java.simpleName + ":" + item.key + ":" + item.cityId

        override fun createBitmap(): Bitmap {
            return viewPool.getCachedView(PoiView::class)
                .apply { bindTo(item) }
                .createBitmap()
        }

        override fun createBitmapDescriptor(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromBitmap(createBitmap())
        }

        override fun createView(): View {
            return viewPool
                .createView(PoiView::class)
                .apply { bindTo(item) }
        }
    }

    class HotelWithoutPriceAnnotation(
        private val viewPool: ViewPool
    ) : ViewBasedAnnotation {

        /**
         * The key uses the annotation's class name, not the view's, and is the same for all
         * instances because nothing is bound.
         */
        override fun bitmapCacheKey(): String = HotelWithoutPriceAnnotation::class.java.simpleName

        override fun createBitmap(): Bitmap {
            return viewPool.getCachedView(HotelWithoutPriceView::class).createBitmap()
        }

        override fun createBitmapDescriptor(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromBitmap(createBitmap())
        }

        override fun createView(): View {
            return viewPool.createView(HotelWithoutPriceView::class)
        }
    }

    class HotelWithPriceGroupAnnotation(
        private val viewPool: ViewPool,
        private val items: List<MapItem>
    ) : ViewBasedAnnotation {

        /**
         * Only the item count goes into the key: two groups of three different hotels both give
         * "HotelWithPriceGroupView:3".
         */
        override fun bitmapCacheKey(): String {
            return HotelWithPriceGroupView::class.java.simpleName +
                    ":" + items.size
        }

        override fun createBitmap(): Bitmap {
            return viewPool.getCachedView(HotelWithPriceGroupView::class)
                .apply { bindTo(items) }
                .createBitmap()
        }

        override fun createBitmapDescriptor(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromBitmap(createBitmap())
        }

        override fun createView(): View {
            return viewPool
                .createView(HotelWithPriceGroupView::class)
                .apply { bindTo(items) }
        }
    }

    class HotelWithPriceClusterAnnotations(
        private val viewPool: ViewPool,
        private val items: List<MapItem>
    ) : ViewBasedAnnotation {

        /**
         * As with the group annotation, clusters of equal size share a key, e.g. five items give
         * "HotelWithPriceClusterView:5".
         */
        override fun bitmapCacheKey(): String {
            return HotelWithPriceClusterView::class.java.simpleName +
                    ":" + items.size
        }

        override fun createBitmap(): Bitmap {
            return viewPool.getCachedView(HotelWithPriceClusterView::class)
                .apply { bindTo(items) }
                .createBitmap()
        }

        override fun createBitmapDescriptor(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromBitmap(createBitmap())
        }

        override fun createView(): View {
            return viewPool
                .createView(HotelWithPriceClusterView::class)
                .apply { bindTo(items) }
        }
    }

    class DistanceTargetAnnotation(
        private val target: MapItem.DistanceTarget
    ) : CustomizableAnnotation {

        override fun attachTo(options: MarkerOptions) {
            options.icon(createBitmapDescriptor())
            options.title(target.title)
            // The icon is centred on the coordinate, both horizontally and vertically.
            options.anchor(.5f, .5f)
        }

        override fun createBitmapDescriptor(): BitmapDescriptor {
            // Only a CityCenter target gets the city-center icon; every other filtersTarget,
            // including other SingleLocation kinds, falls to the search-point icon.
            return BitmapDescriptorFactory.fromResource(
                when (target.filtersTarget) {
                    is DistanceTarget.SingleLocation.CityCenter -> {
                        R.drawable.hl_ic_map_poi_city_center
                    }
                    else -> {
                        R.drawable.hl_ic_map_poi_search_point
                    }
                }
            )
        }
    }
}
