/*
 * Keeps the hotel screen's suggestions segment current. It combines the suggested hotels with the
 * search params, maps them to a SuggestionsModel and pushes that into the suggestionsModel relay.
 * The chain starts in the constructor and is disposed with the component through keepUntilDestroy.
 * Favorites, filters and profile preferences are read only while mapping, that is, when one of the
 * two sources emits. The previous loaded model's lastOpenedHotel is carried into each new one.
 */
package com.calbelor.ui.screen.hotel.main.segment.suggestions

import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.common.search.isActiveSortOrFilterReviewsCount
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.HotelSuggestionsRepository
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

/**
 * The suggested hotels segment, kept in suggestionsModel: Empty without suggestions, Error when
 * they could not be fetched.
 */
class SuggestionsInteractor(
    private val buildInfo: BuildInfo,
    private val favoritesRepository: FavoritesRepository,
    private val filtersRepository: FiltersRepository,
    private val hotelOffersRepository: HotelOffersRepository,
    private val profilePreferences: ProfilePreferences,
    private val suggestionsRepository: HotelSuggestionsRepository,
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * A BehaviorRelay, so a view that subscribes late still gets the latest model; it holds no
     * value until the first emission.
     */
    val suggestionsModel = BehaviorRelay.create<SuggestionsModel>()

    /**
     * Subscribing from init means the chain runs from construction; each further call to
     * observeSuggestions adds another subscription feeding the same relay.
     */
    init {
        observeSuggestions()
    }

    fun observeSuggestions() {
        // combineLatest waits until both sources have emitted, then maps again on every later
        // emission of either. A stream that completes without emitting publishes Empty. An error
        // publishes Error and ends the chain, so no updates follow it.
        Observables.combineLatest(
            suggestionsRepository.hotelSuggestions,
            hotelOffersRepository.searchParams.toObservable(),
        ) { hotels, searchParams -> toModel(hotels, searchParams) }
            .switchIfEmpty(Observable.just(SuggestionsModel.Empty))
            .onErrorReturn {
                Timber.w(it)
                SuggestionsModel.Error
            }
            .subscribe(suggestionsModel::accept, Timber::w)
            .keepUntilDestroy()
    }

    private fun toModel(hotels: List<GodHotel>, searchParams: SearchParams): SuggestionsModel {
        // No hotels gives Empty rather than an empty loaded list.
        if (hotels.isEmpty()) return SuggestionsModel.Empty
        // Favorites are offered only in the CALBELOR app type, and never in the instant build.
        val isFavoriteAvailable = buildInfo.appType == BuildInfo.AppType.CALBELOR && !buildInfo.isInstant
        val distanceTarget = filtersRepository.getActiveSortOrFilterDistanceTarget()
        val showReviewsCount = filtersRepository.isActiveSortOrFilterReviewsCount()
        // Reads the relay's value before the new model is published, so the lastOpenedHotel set on
        // the previous list survives a refresh; after Empty or Error it starts again as null.
        val previous = suggestionsModel.value as? SuggestionsModel.SuggestionsLoaded
        // positionInList is the zero-based index, e.g. the third hotel gets 2.
        return SuggestionsModel.SuggestionsLoaded(
            hotels = hotels.mapIndexed { index, hotel ->
                HotelListItemViewModel(
                    hotel = hotel,
                    isFavoriteAvailable = isFavoriteAvailable,
                    isFavorite = favoritesRepository.isFavorite(hotel.hotel.id),
                    currency = profilePreferences.currency.get(),
                    searchParams = searchParams,
                    totalPricePerNight = profilePreferences.totalPricePerNight.get(),
                    distanceTarget = distanceTarget,
                    unitSystem = profilePreferences.unitSystem.get(),
                    positionInList = index,
                    showReviewsCountBadge = showReviewsCount,
                    fromSuggestions = true,
                )
            },
            lastOpenedHotel = previous?.lastOpenedHotel,
        )
    }
}
