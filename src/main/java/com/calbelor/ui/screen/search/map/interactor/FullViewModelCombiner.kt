/*
 * Merges a ClusterResult with the current selection into ResultsMapModel.ViewModel.FullModel, as
 * an RxJava BiFunction. It also builds the general view from the destination and a radius,
 * refreshes the favorite state of the selected items through the interactor, and sets a flag from
 * the price filter state.
 */
package com.calbelor.ui.screen.search.map.interactor

import cyvatix.common.filters.base.Filter
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.utils.kotlin.toLatLng
import io.reactivex.functions.BiFunction

class FullViewModelCombiner<T1 : Any, T2 : Any, R : Any>(
    private val interactor: ResultsMapInteractor,
) : BiFunction<T1, T2, R> {

    override fun apply(
        clusters: T1,
        selectedItem: T2,
    ): R {
        clusters as ResultsClusterer.ClusterResult
        selectedItem as ResultsMapModel.ViewModel.SelectedItem

        val (hotelsWithPriceClusters, hotelsWithoutPriceClusters, unclusteredItems, hotelsWithPriceItems) = clusters

        val destinationPos = interactor.searchParams.destinationData.location.toLatLng()
        // The radius is used only when the destination is a single hotel; otherwise it is 0.0, and
        // a distance filter with no distance also gives 0.0.
        val radius = if (interactor.searchParams.destinationData is DestinationData.Hotel) {
            // checkNotNull throws IllegalStateException when the filters are null on this path.
            checkNotNull(interactor.filtersRepository.filters).distanceFilter.params?.distance ?: 0.0
        } else {
            0.0
        }
        val general = ResultsMapModel.ViewModel.GeneralView(
            hotelsWithPriceItems,
            destinationPos,
            radius
        )

        // Selected items are rebuilt through updateFavoriteState, so favorites changed since they
        // were selected are shown; None passes through unchanged.
        val updatedSelectedItem = when (selectedItem) {
            is ResultsMapModel.ViewModel.SelectedItem.Cluster -> {
                ResultsMapModel.ViewModel.SelectedItem.Cluster(
                    selectedItem.data.map(interactor::updateFavoriteState)
                )
            }

            is ResultsMapModel.ViewModel.SelectedItem.Item -> {
                ResultsMapModel.ViewModel.SelectedItem.Item(
                    interactor.updateFavoriteState(selectedItem.data)
                )
            }

            is ResultsMapModel.ViewModel.SelectedItem.None -> selectedItem
        }

        return ResultsMapModel.ViewModel.FullModel(
            hotelsWithPriceClusters,
            hotelsWithoutPriceClusters,
            unclusteredItems,
            general,
            updatedSelectedItem,
            interactor.filtersRepository.filters?.priceFilter?.state != Filter.State.NOT_AVAILABLE
        ) as R
    }
}
