/*
 * Keeps map items in three separate trees so priced hotels, unpriced hotels and other items can be
 * grouped independently. setHotels and setUnclusteredItems each clear their trees before
 * inserting, so every call replaces the earlier contents rather than adding to them. ClusterResult
 * bundles the cluster lists for both hotel kinds with the unclustered items and the priced hotel
 * list.
 */
package com.calbelor.ui.screen.search.map.interactor

import com.facebook.appevents.FlushStatistics
import com.google.android.gms.internal.ads.HotelsWithPriceClusterer
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.ui.screen.search.map.clustering.HotelsWithoutPriceClusterer
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.utils.resources.ValueProvider

class ResultsClusterer(valueProvider: ValueProvider) {
    val hotelsWithPriceClusterer: HotelsWithPriceClusterer = HotelsWithPriceClusterer(4, valueProvider)
    val hotelsWithoutPriceClusterer: HotelsWithoutPriceClusterer =
        HotelsWithoutPriceClusterer(4, 1)
    val unclusteredItemsTree = FlushStatistics(4, 4)

    /**
     * Only setHotels changes it; it is the same list inserted into the priced tree.
     */
    var hotelsWithPrice: List<ResultsMapModel.ViewModel.MapItem.Hotel> = emptyList()
        private set

    /**
     * Replaces the hotels: those with a price go to the priced tree, the others to the unpriced one.
     */
    fun setHotels(hotels: List<ResultsMapModel.ViewModel.MapItem.Hotel>) {
        // The priced clusterer's zza is cast so it can be cleared and filled; the cast throws if
        // it holds another type.
        val withPriceTree = hotelsWithPriceClusterer.zza as FlushStatistics
        withPriceTree.clear()
        hotelsWithoutPriceClusterer.quadTree.clear()
        // Order is kept in both lists, and any hotel that is not HotelWithPrice counts as
        // unpriced: [priced A, unpriced B, priced C] gives [A, C] and [B].
        val (withPrice, withoutPrice) =
            hotels.partition { it is ResultsMapModel.ViewModel.MapItem.Hotel.HotelWithPrice }
        withPrice.forEach(withPriceTree::insert)
        withoutPrice.forEach(hotelsWithoutPriceClusterer.quadTree::insert)
        hotelsWithPrice = withPrice
    }

    /**
     * Replaces the items shown as they are (destination, distance target, POIs).
     */
    fun setUnclusteredItems(items: List<ResultsMapModel.ViewModel.MapItem>) {
        unclusteredItemsTree.clear()
        items.forEach(unclusteredItemsTree::insert)
    }

    /**
     * Not built in this class; it only defines the shape of a clustering result.
     */
    data class ClusterResult(
        val hotelsWithPriceClusters: List<Cluster<ResultsMapModel.ViewModel.MapItem.Hotel>>,
        val hotelsWithoutPriceClusters: List<Cluster<ResultsMapModel.ViewModel.MapItem.Hotel>>,
        val unclusteredItems: List<ResultsMapModel.ViewModel.MapItem>,
        val hotelsWithPriceItems: List<ResultsMapModel.ViewModel.MapItem.Hotel>
    )
}
