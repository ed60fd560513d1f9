/*
 * Turns the repository's stream of saved favorites for one city into list states for the view, and
 * dispatches the view's actions. On attach the view first gets Initial, then each emission of
 * observeCity is mapped into hotel cards on the io scheduler and bound on the ui scheduler.
 * Actions from the view's single stream go through handle, which uses the router for navigation
 * and the repository for removal. Every subscription here is made with subscribeUntilDetach, so
 * all of them end together when the view detaches.
 */
package com.calbelor.feature.favorites.city

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.api.model.City
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.feature.favorites.city.CityFavoritesView.ViewAction
import com.calbelor.feature.favorites.city.CityFavoritesView.ViewModel
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

/**
 * Lists the favorite hotels of one city as hotel cards; a card opens its hotel, un-liking it asks
 * before removing it, and the saved search of the city can be started again.
 */
class CityFavoritesPresenter(
    private val buildInfo: BuildInfo,
    private val city: City,
    private val deviceInfo: DeviceInfo,
    private val favoritesRepository: FavoritesRepository,
    private val router: CityFavoritesRouter,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository,
    private val stringProvider: StringProvider
) : BasePresenter<CityFavoritesView>() {

    override fun attachView(view: CityFavoritesView) {
        super.attachView(view)
        // Bound synchronously, so the screen shows the city before the first repository emission
        // arrives.
        view.bindTo(ViewModel.Initial(city))

        subscribeUntilDetach(
            favoritesRepository.observeCity(city.id)
                .map { favorites ->
                    val items = favorites.mapIndexedNotNull { position, favorite ->
                        val hotel = favorite.hotelData ?: return@mapIndexedNotNull null
                        // A favorite without hotel data or search parameters is dropped, but
                        // position still counts it. With three favorites where the second lacks
                        // searchParams, the cards get positionInList 0 and 2.
                        val searchParams = favorite.searchParams ?: return@mapIndexedNotNull null
                        // Preferences are read again on each emission, so a changed currency or
                        // unit system shows on the next emission. Liking is offered only outside
                        // the instant app, and every card starts marked as a favorite.
                        HotelListItemViewModel(
                            hotel = hotel,
                            isFavoriteAvailable = !buildInfo.isInstant,
                            isFavorite = true,
                            currency = profilePreferences.currency.get(),
                            searchParams = searchParams,
                            totalPricePerNight = profilePreferences.totalPricePerNight.get(),
                            distanceTarget = null,
                            unitSystem = profilePreferences.unitSystem.get(),
                            positionInList = position,
                            fromFavorites = true
                        )
                    }
                    // Empty also covers the case where favorites exist but all of them were
                    // dropped above.
                    if (items.isEmpty()) {
                        ViewModel.Empty
                    } else {
                        // The search parameters of the first kept card are the ones offered for
                        // restarting the search.
                        ViewModel.Content(items, items.first().searchParams)
                    }
                }
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = view::bindTo,
            onError = Timber::w
        )

        // Actions are handled on whatever thread the view emits them on, because no scheduler is
        // applied here.
        subscribeUntilDetach(
            view.viewActionsObservable(),
            onNext = { action -> handle(view, action) },
            onError = Timber::w
        )
    }

    private fun handle(view: CityFavoritesView, action: Any) {
        // An action matching none of the branches is ignored. A RestartSearchClicked without
        // search parameters also does nothing.
        when (action) {
            is ViewAction.RestartSearchClicked -> action.searchParams?.let(router::startSearch)
            is ViewAction.OnRemoveFromFavoritesConfirm -> {
                // On a phone tabletNavigator is null, so the comparison is false. On a tablet, a
                // hotel open in the side panel is cleared before its removal is requested.
                if (router.tabletNavigator?.getSelectedHotelId() == action.model.hotel.hotel.id) {
                    router.tabletNavigator?.clearDetails()
                }
                // The repository call toggles the hotel's state; because every listed card is a
                // favorite, this removes it. The result is ignored, and errors are only logged.
                subscribeUntilDetach(
                    favoritesRepository.switchFavoriteState(action.model.hotel).observeOn(rxSchedulers.ui()),
                    onSuccess = {},
                    onError = Timber::w
                )
            }
            is HotelListItemViewAction.Clicked -> {
                // On a tablet the card is marked selected in the side panel before openHotel shows
                // the hotel there.
                if (deviceInfo.isTablet) {
                    router.tabletNavigator?.selectHotel(action.model)
                }
                // The tapped card's list position and photo page are passed on with the hotel id.
                router.openHotel(
                    HotelScreenInitialData(
                        hotelId = action.model.hotel.hotel.id,
                        source = HotelSource.Favorites,
                        position = action.model.positionInList,
                        photoPosition = action.page
                    )
                )
            }
            is HotelListItemViewAction.LikeClicked -> view.showDeleteFromFavoritesDialog(action.model)
        }
    }
}
