/*
 * Builds two objects from the sizes the caller passes in: quadTree gets MAX_ITEMS_IN_SECTOR (4)
 * and algorithm gets DEFAULT_ZOOM_LEVEL (14) as the second argument.
 */
package com.calbelor.ui.screen.search.map.clustering

import com.facebook.appevents.FlushStatistics
import com.google.android.gms.ads.mediation.zza

private const val MAX_ITEMS_IN_SECTOR = 4
private const val DEFAULT_ZOOM_LEVEL = 14

class HotelsWithoutPriceClusterer(
    quadTreeSize: Int,
    algorithmSize: Int
) {

    val quadTree = FlushStatistics(quadTreeSize, MAX_ITEMS_IN_SECTOR)
    val algorithm = zza(algorithmSize, DEFAULT_ZOOM_LEVEL)
}
