package com.calbelor.ui.screen.search.map.interactor

import com.facebook.appevents.FlushStatistics
import com.google.android.gms.internal.ads.zzaza
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.ui.screen.search.map.clustering.HotelsWithoutPriceClusterer
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.utils.resources.ValueProvider

/**
 * Hotels with a price, hotels without a price and unclustered items are each handled by their own
 * structure.
 */
class ResultsClusterer(valueProvider: ValueProvider) {
    private val hotelsWithPriceClusterer: zzaza = zzaza(4, valueProvider)
    private val hotelsWithoutPriceClusterer: HotelsWithoutPriceClusterer =
        HotelsWithoutPriceClusterer(4, 1)
    private val unclusteredItemsTree = FlushStatistics(4, 4)

    private var hotelsWithPrice: List<ResultsMapModel.ViewModel.MapItem.Hotel>? = null

    /**
     * The clusters for priced hotels and the unclustered items may be null; the other two lists
     * never are.
     */
    data class ClusterResult(
        val hotelsWithPriceClusters: List<Cluster<out ResultsMapModel.ViewModel.MapItem.Hotel>>?,
        val hotelsWithoutPriceClusters: List<Cluster<out ResultsMapModel.ViewModel.MapItem.Hotel>>,
        val unclusteredItems: List<ResultsMapModel.ViewModel.MapItem>?,
        val hotelsWithPriceItems: List<ResultsMapModel.ViewModel.MapItem.Hotel>
    )
}
