package com.calbelor.ui.screen.hotel.offers

import com.calbelor.api.model.Proposal
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferFiltersGroup
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferMealsFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentAtHotelFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentNowFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferRefundableFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersBedTypeFilters
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersGroupSort
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * The room list's state shared by the list and its filter sheet: the local offer filters, the
 * grouping, and whether the global search filters are ignored. One instance per hotel screen.
 */
class OffersInteractor(
    private val developerPreferences: DeveloperPreferences,
    private val deviceInfo: DeviceInfo,
    private val filtersRepository: FiltersRepository,
    private val hotelAnalyticsData: HotelAnalyticsData,
    private val hotelOffersRepository: HotelOffersRepository,
    private val hotelInfoRepository: HotelInfoRepository,
    private val initialData: HotelScreenInitialData,
    private val priceFormatter: PriceFormatter,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository,
    private val stringProvider: StringProvider,
) {

    /** A Boolean setting whose stream starts with the current value and then emits every change. */
    class Switch(initial: Boolean) {
        val stream: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(initial)

        var value: Boolean
            get() = stream.value ?: false
            set(value) {
                if (value != stream.value) stream.accept(value)
            }
    }

    /** When on, the list shows every offer of the hotel instead of those passing the search filters. */
    val disableGlobalFilters = Switch(false)

    val groupSort = OffersGroupSort()

    val mealsFilters: OfferFiltersGroup<OfferMealsFilter> = OfferFiltersGroup(
        listOf(
            Proposal.MealType.BREAKFAST,
            Proposal.MealType.HALF_BOARD,
            Proposal.MealType.FULL_BOARD,
            Proposal.MealType.ALL_INCLUSIVE
        ).map { OfferMealsFilter(it) }
    )

    val paymentFilters: OfferFiltersGroup<OfferFilter> = OfferFiltersGroup(
        listOf(OfferRefundableFilter(), OfferPaymentNowFilter(), OfferPaymentAtHotelFilter())
    )

    val bedTypeFilters = OffersBedTypeFilters(
        listOf(
            OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterDoubleBed(),
            OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterTwinBeds()
        )
    )

    /** The hotel's offers, with or without the search filters, that pass the local filters. */
    val filteredOffersStream: Observable<List<Proposal>> = Observables.combineLatest(
        disableGlobalFilters.stream.switchMap { disabled ->
            if (disabled) {
                hotelOffersRepository.hotelDataWithAllOffers
            } else {
                hotelOffersRepository.hotelDataWithFilteredOffers
            }
        },
        Observable.merge(mealsFilters.observe(), paymentFilters.observe(), bedTypeFilters.observe())
            .map { Unit }
    ) { hotel, _ ->
        hotel.offers.filter { proposal ->
            mealsFilters.matches(proposal) && paymentFilters.matches(proposal) && bedTypeFilters.matches(proposal)
        }
    }

}
