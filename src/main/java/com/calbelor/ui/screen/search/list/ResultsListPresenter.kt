/*
 * Presenter for the search results list that, on attach, registers several Rx streams through
 * subscribeUntilDetach: interactor items mapped into a Content view model, sort and filter
 * changes, user actions on the list, and filtered router navigation events. Items flow from
 * interactor.itemsRelay through ResultsItemsMapper to view.bindTo, while view actions fan out to
 * the router, search analytics, the favorites repository or the interactor's recalculation
 * trigger. The items subscription is created before interactor.startObserving, and detachView
 * resets the interactor's disposables before the base detach.
 */
package com.calbelor.ui.screen.search.list

import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesActionSource
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.analytics.favorites.FavoritesStateSwitchedEvent
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.api.model.SearchInfo
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.search.SearchRouter
import com.calbelor.ui.screen.search.list.card.ResultsItemViewAction
import com.calbelor.ui.screen.search.list.interactor.ResultsListInteractor
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

class ResultsListPresenter(
    private val interactor: ResultsListInteractor,
    private val analyticsInteractor: SearchAnalyticsInteractor,
    private val searchRepository: SearchRepository,
    private val filtersRepository: FiltersRepository,
    private val favoritesRepository: FavoritesRepository,
    private val externalNavigator: SearchFeatureExternalNavigator,
    private val appPreferences: AppPreferences,
    private val developerPreferences: DeveloperPreferences,
    private val rxSchedulers: RxSchedulers,
    private val searchRouter: SearchRouter,
    private val appAnalyticsData: AppAnalyticsData,
    private val favoritesAnalytics: FavoritesAnalytics,
) : BasePresenter<ResultsListView>() {

    /**
     * super.attachView runs first so that this.view is set before any handler below reads it.
     */
    override fun attachView(view: ResultsListView) {
        super.attachView(view)
        // Each item list is wrapped into a Content model and delivered on the ui scheduler, so
        // bindTo always runs on the ui thread.
        subscribeUntilDetach(
            source = interactor.itemsRelay
                .subscribeOn(rxSchedulers.io())
                .map(ResultsItemsMapper(this))
                .subscribeOn(rxSchedulers.computation())
                .observeOn(rxSchedulers.ui()),
            onNext = view::bindTo,
            onError = { Timber.e(it) },
        )

        // The items subscription already exists here, so the view is listening when the interactor
        // starts producing items.
        interactor.startObserving()

        // checkNotNull throws IllegalStateException when no sort is present, which aborts the rest
        // of attachView.
        val sort = checkNotNull(filtersRepository.getSort())
        // skip(1) drops the first emission, so only later sort changes reach SortChangeHandler.
        subscribeUntilDetach(
            source = sort.observeSortType()
                .skip(1)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = SortChangeHandler(view),
            onError = { Timber.e(it) },
        )

        // The when below has no else branch, so any action type not listed is ignored.
        subscribeUntilDetach(
            source = view.observeViewActions()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = { viewAction ->
                val impressionSource = Constants.HotelImpressionSource.LIST
                when (viewAction) {
                    is ResultsItemViewAction.RemoveCard -> {
                        // Drop the closed card type so it is no longer offered, then rebuild the list
                        interactor.processor.availableClosableCards.remove(viewAction.model.javaClass)
                        // The card class is removed before the trigger fires, so the rebuilt list
                        // no longer includes that card type.
                        interactor.recalculateItemsTrigger.accept(Unit)
                    }
                    is HotelListItemViewAction.LikeClicked -> {
                        // Removing a favorite asks for confirmation first, and the confirmation
                        // comes back as OnRemoveFromFavoritesConfirm. Adding a favorite switches
                        // the state at once. If the view is already detached, no dialog is shown.
                        if (viewAction.model.isFavorite) {
                            this.view?.showDeleteFromFavoritesDialog(viewAction.model)
                        } else {
                            switchFavoriteState(viewAction.model)
                        }
                    }
                    is HotelListItemViewAction.Clicked -> {
                        // The clicked page is passed as photoPosition, so the hotel screen can
                        // open at the photo the user was viewing.
                        searchRouter.openHotel(
                            HotelScreenInitialData(
                                hotelId = viewAction.model.hotel.hotel.id,
                                source = HotelSource.Results.List,
                                position = viewAction.model.positionInList,
                                photoPosition = viewAction.page,
                                isFiltered = viewAction.model.isFiltered,
                            )
                        )
                    }
                    is HotelListItemViewAction.InteractionHappened -> {
                        // searchInfo throws IllegalStateException unless the current search is a
                        // Search.Results.
                        analyticsInteractor.trackHotelInteraction(
                            hotel = viewAction.model.hotel,
                            searchId = searchInfo(searchRepository).searchId,
                            from = impressionSource,
                            position = viewAction.page,
                        )
                    }
                    is ResultsListView.ViewAction.ListScrolled -> {
                        // Each (position, model) pair is tracked as its own impression, and the
                        // search is looked up again for every pair. An empty impressions list
                        // tracks nothing.
                        viewAction.impressions
                            .forEach { (position, model) ->
                                analyticsInteractor.trackHotelImpression(
                                    hotel = model,
                                    searchId = searchInfo(searchRepository).searchId,
                                    from = impressionSource,
                                    position = position,
                                )
                            }
                    }
                    is ResultsListView.ViewAction.OnRemoveFromFavoritesConfirm -> {
                        switchFavoriteState(viewAction.model)
                    }
                    is HotelListItemViewAction.SwipeAnimationHintShown -> {
                        // Storing false makes every later mapping in ResultsItemsMapper turn the
                        // hint off, while disableSwipeAnimation stops the hint that is running
                        // now.
                        appPreferences.showResultsSwipeHintAnimation.set(false)
                        this.view?.disableSwipeAnimation()
                    }
                }
            },
            onError = { Timber.e(it) },
        )

        // Only router events that pass NavigationEventFilter reach NavigationEventHandler.
        subscribeUntilDetach(
            source = searchRouter
                .navigationEventStream
                .filter(NavigationEventFilter)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = NavigationEventHandler(view),
            onError = { Timber.e(it) },
        )

        // As with sort, skip(1) drops the first emission, so FilterGroupChangeHandler sees only
        // later filter changes.
        subscribeUntilDetach(
            source = checkNotNull(filtersRepository.getFilters())
                .observe()
                .skip(1)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = FilterGroupChangeHandler(view),
            onError = Timber::e,
        )
    }

    override fun detachView() {
        // The interactor's disposables are reset before the base detach runs.
        interactor.resetCompositeDisposable()
        super.detachView()
    }

    /**
     * Reads the stream's current value and keeps it only when it is a Search.Results. Any other
     * state, or no value, throws IllegalStateException with the given message.
     */
    fun searchInfo(repository: SearchRepository): SearchInfo =
        (repository.getSearchStream().value as? Search.Results)?.searchInfo
            ?: error("searchId can't be null")

    fun switchFavoriteState(model: HotelListItemViewModel) {
        // On success, the analytics favorites count is refreshed from the repository size, and the
        // emitted Boolean is sent as isEnabled. That value is true when the hotel ends up a
        // favorite. Errors are only logged.
        subscribeUntilDetach(
            source = favoritesRepository.switchFavoriteState(model.hotel)
                .subscribeOn(rxSchedulers.io()),
            onSuccess = {
                appAnalyticsData.favorites.set(favoritesRepository.size())

                favoritesAnalytics.sendEvent(
                    FavoritesStateSwitchedEvent(
                        hotel = model.hotel,
                        searchParams = model.searchParams,
                        positionInList = model.positionInList,
                        source = FavoritesActionSource.RESULTS,
                        isEnabled = it
                    )
                )
            },
            onError = { Timber.e(it) },
        )
    }

    /**
     * Wraps the built items into the list's view model; the swipe hint runs until it was shown once.
     */
    private class ResultsItemsMapper(private val presenter: ResultsListPresenter) :
        io.reactivex.functions.Function<List<Any>, ResultsListView.ViewModel> {
        /**
         * The preference is read on every mapping, so once the hint was marked shown, each later
         * list carries showSwipeHintAnimation = false.
         */
        override fun apply(items: List<Any>): ResultsListView.ViewModel =
            ResultsListView.ViewModel.Content(
                items = items,
                showSwipeHintAnimation = presenter.appPreferences.showResultsSwipeHintAnimation.get()
            )
    }
}
