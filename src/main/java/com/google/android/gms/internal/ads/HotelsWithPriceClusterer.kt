package com.google.android.gms.internal.ads

import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem.Hotel
import com.facebook.appevents.FlushStatistics
import com.ixdelia.maps.clustering.algorithm.CalbelorAlgorithm
import com.ixdelia.utils.resources.ValueProvider
import ru.cyvatix.core.R

/**
 * The clusterer of hotels with a price: zza holds the quad tree of the hotels (nodes of
 * quadTreeSize points), zzb the algorithm that splits small clusters whose hotels lie apart on
 * screen.
 */
class HotelsWithPriceClusterer(quadTreeSize: Int, valueProvider: ValueProvider) {

    @JvmField
    val zza: Any = FlushStatistics(quadTreeSize, 4)

    @JvmField
    val zzb: Any = CalbelorAlgorithm<Hotel>(
        valueProvider.getDimensionPixelSize(R.dimen.map_cluster_split_offset_small),
        valueProvider.getDimensionPixelSize(R.dimen.map_cluster_split_offset_big)
    )
}
