/*
 * Presents the hotels of one map group and handles what the user does with them. Whenever the
 * filtered and sorted hotel stream or the favorites count changes, the current hotels are narrowed
 * to initialData.hotelIds and mapped to list item models on the io scheduler, then bound on the ui
 * scheduler. View actions open or close a hotel, send impression and interaction analytics, or
 * toggle favorites, where removal passes through a confirmation dialog.
 */
package com.calbelor.ui.screen.search.map.hotelgroup

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.api.model.SearchInfo
import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.common.search.isActiveSortOrFilterReviewsCount
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.search.SearchRouter
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class HotelGroupPresenter(
    val analyticsInteractor: SearchAnalyticsInteractor,
    val buildInfo: BuildInfo,
    val favoritesRepository: FavoritesRepository,
    val searchRepository: SearchRepository,
    val filtersRepository: FiltersRepository,
    val searchParams: SearchParams,
    val initialData: HotelGroupComponent.InitialData,
    val profilePreferences: ProfilePreferences,
    val router: SearchRouter,
    val rxSchedulers: RxSchedulers,
    val appAnalyticsData: AppAnalyticsData,
    val favoritesAnalytics: FavoritesAnalytics
) : BasePresenter<HotelGroupContract.View>() {

    override fun attachView(view: HotelGroupContract.View) {
        super.attachView(view)

        val observeSortAndFilterChanges = filtersRepository.getFilteredAndSortedHotelsStream()

        val observeFavoritesChanges = favoritesRepository.observeSizeChanges()

        // The favorites count is combined only as a trigger and its value is dropped, so a
        // favorite toggle rebuilds the models with fresh isInFavorites flags; no model is built
        // until both streams have emitted.
        val viewModels = Observables.combineLatest(
            observeSortAndFilterChanges, observeFavoritesChanges
        ) { hotels, _ -> hotels }.map(::prepareViewModel)

        // subscribeOn puts prepareViewModel's work on io, and observeOn moves bindTo onto the ui
        // thread.
        subscribeUntilDetach(
            source = viewModels.subscribeOn(rxSchedulers.io()).observeOn(rxSchedulers.ui()),
            onNext = { model -> view.bindTo(model) },
            onError = { Timber.w(it) }
        )

        subscribeUntilDetach(view.observeViewActions(), { action ->
            val source = Constants.HotelImpressionSource.MAP

            // Each action reports MAP as its source; for scrolling, every (page, hotel) impression
            // pair is tracked with the page as position.
            when (action) {
                is HotelGroupModel.ViewAction.OnItemClicked -> router.openHotel(
                    HotelScreenInitialData(
                        action.item.hotel.hotel.id, HotelSource.Results.Map,
                        action.item.positionInList, action.page
                    )
                )
                is HotelGroupModel.ViewAction.OnCloseButtonClicked -> router.closeHotel()
                is HotelGroupModel.ViewAction.OnListScrolled -> action.impressions.forEach { (page, hotel) ->
                    analyticsInteractor.trackHotelImpression(
                        hotel = hotel,
                        searchId = searchRepository.searchInfo().searchId,
                        from = source,
                        position = page
                    )
                }
                is HotelGroupModel.ViewAction.OnLikeClicked -> {
                    val hotel = action.item
                    // A like on a hotel in favorites only asks for confirmation; the favorite is
                    // then switched on OnRemoveFromFavoritesConfirm. Other hotels are added here.
                    if (favoritesRepository.isFavorite(hotel.hotel.hotel.id)) {
                        this.view?.showDeleteFromFavoritesDialog(hotel)
                    } else {
                        // Adding has an empty success callback, so no analytics event is sent; a
                        // failure is only logged.
                        subscribeUntilDetach(
                            favoritesRepository.switchFavoriteState(hotel.hotel)
                                .subscribeOn(rxSchedulers.io()),
                            {}, { Timber.e(it) })
                    }
                }
                is HotelGroupModel.ViewAction.OnInteractionHappened -> analyticsInteractor.trackHotelInteraction(
                    hotel = action.item.hotel,
                    searchId = searchRepository.searchInfo().searchId,
                    from = source,
                    position = action.page
                )
                is HotelGroupModel.ViewAction.OnRemoveFromFavoritesConfirm -> {
                    val hotelItem = action.item
                    val completable = favoritesRepository
                        .switchFavoriteState(hotelItem.hotel)
                        .subscribeOn(rxSchedulers.io())

                    // The removal is tracked only after the switch completes; on error it is
                    // logged and not tracked.
                    subscribeUntilDetach(completable, {
                        favoritesAnalytics.trackRemoveFromFavorites(hotelItem.hotel)
                    }, { Timber.e(it) })
                }
            }
        }, { Timber.w(it) })
    }

    /**
     * Hotels keep the order of the sorted stream; only those whose id is in initialData.hotelIds
     * survive the filter.
     */
    private fun prepareViewModel(hotels: List<GodHotel>): HotelGroupModel.ViewModel =
        HotelGroupModel.ViewModel(
            hotels.asSequence()
                .filter { it.hotel.id in initialData.hotelIds }
                .map { hotel ->
                    val isCalbelorApp =
                        buildInfo.appType == BuildInfo.AppType.CALBELOR && !buildInfo.isInstant
                    // Preferences and favorite state are read per hotel at build time, so each
                    // rebuild picks up their current values.
                    val unitSystem = profilePreferences.unitSystem.get()
                    val isFavorite = favoritesRepository.isFavorite(hotel.hotel.id)
                    val currency = profilePreferences.currency.get()
                    // The distance target is the active sort or filter target if one exists;
                    // otherwise it is the hotel's city center, but only for a city search whose
                    // city differs from the hotel's. Either way it is dropped for the hotel the
                    // search was made for.
                    HotelListItemViewModel(
                        hotel = hotel,
                        isCalbelorApp = isCalbelorApp,
                        isInFavorites = isFavorite,
                        currency = currency,
                        params = searchParams,
                        showTotalPrices = profilePreferences.totalPricePerNight.get(),
                        filterDistanceTarget = (getActiveSortOrFilterDistanceTarget(
                            filtersRepository
                        ) ?: DistanceTarget.SingleLocation.CityCenter(
                            hotel.hotel.city.centerCoordinates
                        ).takeIf {
                            // E.g. with no active distance sort or filter, a search for city 1
                            // gives a hotel in city 2 the center of city 2, while a hotel in city
                            // 1 gets null.
                            val destinationData = searchParams.destinationData
                            destinationData is DestinationData.City
                                    && destinationData.cityId != hotel.hotel.city.id
                        })?.takeUnless {
                            // no distance for the hotel the search was made for
                            searchParams.destinationData.hotelId == hotel.hotel.id
                        },
                        detectedUnitSystem = unitSystem,
                        showReviewsCount = isActiveSortOrFilterReviewsCount(filtersRepository),
                        isDifferentCityInSearchParams = searchParams.destinationData
                            .let {
                                // Same test as the city-center condition above, but applied
                                // whether or not a distance target is active.
                                it is DestinationData.City && hotel.hotel.city.id != it.cityId
                            }
                    )
                }.toList()
        )

    /**
     * Reads the latest search value; if it is not Results or has no searchInfo, error throws
     * IllegalStateException, which the impression and interaction branches can hit.
     */
    fun SearchRepository.searchInfo(): SearchInfo =
        (getSearchStream().value as? Search.Results)?.takeIf {
            it.searchInfo != null
        }?.searchInfo ?: error("searchId can't be null")
}
