/*
 * Clusters the interactor's quad tree for the camera's bounds and zoom, then keeps the cheapest
 * item of each cluster as its visible marker.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import io.reactivex.functions.Function

class MapItemsMapper<T : Any, R : Any>(private val interactor: LocationPickerInteractor) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(viewAction: T): R {
        viewAction as LocationPickerView.ViewAction.OnCameraChange
        val clusters = interactor.clusteringAlgorithm.cluster(
            interactor.quadTree,
            viewAction.bounds,
            viewAction.zoom.toInt().toFloat()
        )
        val visibleItems = clusters.mapNotNull { cluster ->
            cluster.items
                .filterIsInstance<LocationPickerView.MapItem>()
                .reduceOrNull { acc, item ->
                    val accPrice = acc.price ?: Double.MAX_VALUE
                    val itemPrice = item.price ?: Double.MAX_VALUE
                    if (accPrice.compareTo(itemPrice) > 0) item else acc
                }
        }
        return LocationPickerView.ViewModel.MapItems(visibleItems) as R
    }
}
