/*
 * Builds the flat row list of the hotel map's neighbourhood sheet and handles its taps. On attach
 * it subscribes to the sheet's view model, loaded on the io scheduler and delivered on ui, and to
 * the view's actions; both subscriptions end at detach. The latest model and the showAllDistances
 * flag are kept so that a show-more tap can rebuild the list without reloading. A tapped distance
 * row goes to HotelMapInteractor as the map's selected item.
 */
package com.calbelor.ui.screen.hotel.map.poi

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.hotel.map.HotelMapInteractor
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import ru.cyvatix.core.R
import timber.log.Timber

/**
 * Lists the distances (the first few, all after "show more") and then each scored aspect with its
 * nearest places. A tapped place is selected on the map and the sheet collapses.
 */
class PoiScoresPresenter internal constructor(
    private val poiScoresInteractor: PoiScoresInteractor,
    private val hotelMapInteractor: HotelMapInteractor,
    private val rxSchedulers: RxSchedulers,
    private val strings: StringProvider,
) : BasePresenter<PoiScoresView>() {

    /**
     * The last model received; null until the first emission, so a show-more tap before then only
     * sets the flag.
     */
    private var viewModel: PoiScoresViewModel? = null
    /**
     * Never reset in this class, so once expanded the distances stay expanded for later models and
     * later attaches of this presenter.
     */
    private var showAllDistances = false

    override fun attachView(view: PoiScoresView) {
        super.attachView(view)
        subscribeUntilDetach(
            poiScoresInteractor.viewModel()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            { model ->
                viewModel = model
                bind(view, model)
            },
            Timber::w
        )
        subscribeUntilDetach(view.viewActions, { action ->
            when (action) {
                is DistanceMapPoiItemViewModel -> {
                    hotelMapInteractor.onItemSelect(HotelMapView.SelectedItem.Item(action.toMapItem()))
                    this.view?.collapse()
                }
                else -> {
                    // Any other action counts as show more; the ShowMoreListItem's id is not
                    // checked.
                    showAllDistances = true
                    viewModel?.let { model -> this.view?.let { bind(it, model) } }
                }
            }
        }, Timber::w)
    }

    private fun bind(view: PoiScoresView, model: PoiScoresViewModel) {
        val items = mutableListOf<Any>()
        if (model.distances.isNotEmpty()) {
            items += HeaderListItem(strings.getString(R.string.hl_poi_scores_distances_title))
            // Example: 8 distances collapsed show the first 5 plus a show-more row; 5 or fewer
            // show them all with no show-more row.
            val shown = if (showAllDistances) model.distances else model.distances.take(COLLAPSED_DISTANCES)
            items.addAll(shown)
            if (shown.size < model.distances.size) {
                items += ShowMoreListItem(DISTANCES_SECTION, strings.getString(R.string.hl_poi_scores_show_more))
            }
        }
        // Each scored aspect row is followed by its places, in the map's iteration order.
        model.poiScores.forEach { (score, pois) ->
            items.add(score)
            items.addAll(pois)
        }
        // count includes distances hidden behind show more and places repeated across aspects.
        // With 8 distances and two aspects of 3 places each, it is 14 even when only 5 distances
        // are shown.
        view.bindTo(items, model.distances.size + model.poiScores.values.sumOf { it.size })
    }

    private fun DistanceMapPoiItemViewModel.toMapItem(): HotelMapView.MapItem =
        HotelMapView.MapItem.Poi(
            name = title,
            coordinates = location,
            key = key.removeSuffix(location.toString()),
            title = title,
            distanceTo = distance,
        )

    private companion object {
        const val COLLAPSED_DISTANCES = 5
        const val DISTANCES_SECTION = "distances"
    }
}
