/*
 * Turns the repository's favorites stream into one grid item per city and feeds view models to the
 * view through a BehaviorRelay that the presenter keeps across attachments. attachView subscribes
 * in this order: repository updates into the relay, then a Loading model only while the relay is
 * still empty, then the relay into view.bindTo on the UI scheduler, then the view's actions into
 * handleViewAction. A city click builds a city subcomponent and opens the city favorites screen
 * with it.
 */
package com.calbelor.feature.favorites

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.favorites.repo.data.FavoriteDataItem
import com.calbelor.feature.favorites.city.CityFavoritesFragment
import com.calbelor.feature.favorites.di.FavoritesFeatureComponent
import com.calbelor.feature.favorites.item.FavoriteItemModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class FavoritesPresenter(
    private val component: FavoritesFeatureComponent,
    private val appRouter: AppRouter,
    private val repository: FavoritesRepository,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<FavoritesView>() {

    /**
     * Keeps the latest model, so a re-attached view is rebound at once with the last Loading or
     * Content model.
     */
    private val modelRelay = BehaviorRelay.create<FavoritesView.ViewModel>()

    override fun attachView(view: FavoritesView) {
        super.attachView(view)
        subscribeUntilDetach(
            repository.observe()
                .map { items ->
                    val citiesMap = mutableMapOf<Int, MutableList<FavoriteDataItem>>()
                    // Groups entries by city id; favorites in cities 5, 5, 5 and 9 give one group
                    // of three and one group of one.
                    items.forEach {
                        // An entry without hotel data has no city to be listed under.
                        val hotelData = it.hotelData ?: return@forEach
                        citiesMap.getOrPut(hotelData.hotel.city.id) { mutableListOf() }.add(it)
                    }
                    val cityItems: MutableList<FavoriteItemModel.CityItem> = mutableListOf()
                    // Each group becomes one CityItem, with the city taken from its first entry
                    // and the group size as the count; checkNotNull holds because entries without
                    // hotelData were never grouped.
                    citiesMap.forEach {
                        city -> cityItems.addAll(listOf(FavoriteItemModel.CityItem(
                            checkNotNull(city.value[0].hotelData).hotel.city,
                            city.value.size
                        )))
                    }
                    // Sorting by name makes the output order independent of the map's iteration
                    // order.
                    cityItems.sortedBy { it.city.name }
                }
                .map { FavoritesView.ViewModel.Content(it) }
                .observeOn(rxSchedulers.ui()),
            onNext = modelRelay::accept,
            onError = Timber::w
        )
        // On a re-attach the relay already holds a model, so Loading is not pushed over content
        // that was already shown.
        if (!modelRelay.hasValue()) {
            modelRelay.accept(FavoritesView.ViewModel.Loading)
        }
        subscribeUntilDetach(
            modelRelay.observeOn(rxSchedulers.ui()),
            onNext = view::bindTo,
            onError = Timber::w
        )
        subscribeUntilDetach(
            view.viewActionsObservable(),
            onNext = ::handleViewAction,
            onError = Timber::w
        )
    }

    private fun handleViewAction(viewAction: FavoritesView.ViewAction) {
        when (viewAction) {
            is FavoritesView.ViewAction.CityClicked -> {
                // The subcomponent is bound to the clicked city and passed to the new fragment
                // through initialComponent.
                val cityComponent = component.cityComponentBuilder()
                        .bindCity(viewAction.city)
                        .build()
                appRouter.openScreen(CityFavoritesFragment().apply { initialComponent = cityComponent })
            }
        }
    }
}
