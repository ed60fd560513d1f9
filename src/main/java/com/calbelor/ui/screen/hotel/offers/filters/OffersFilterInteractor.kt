/*
 * Serves the offers filter sheet from the shared OffersInteractor. It exposes that interactor's
 * filter groups, gives each filter and each grouping a numeric key, and builds the sheet's item
 * view models from their current state. A toggle made through these groups changes the same
 * objects the room list filters with. firstImmediate lets the first view model through at once and
 * debounces the rest.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.offers.OffersInteractor
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferMealsFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentAtHotelFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentNowFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferRefundableFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersBedTypeFilters
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersGroupSort
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import com.calbelor.sdk.model.GodHotel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import ru.cyvatix.core.R
import java.util.concurrent.TimeUnit

/**
 * Backs the offers filter sheet: the filters of the shared [OffersInteractor], keyed as the sheet's
 * items, and their view models.
 */
class OffersFilterInteractor(
    private val filtersRepository: FiltersRepository,
    val offersInteractor: OffersInteractor,
    val hotelAnalytics: HotelAnalytics,
    val hotelAnalyticsData: HotelAnalyticsData,
    val hotelOffersRepository: HotelOffersRepository,
    private val rxSchedulers: RxSchedulers,
    private val initialData: HotelScreenInitialData,
    private val strings: StringProvider,
) {

    /** Ignoring the search filters makes sense only if some are set and the hotel was reached through them. */
    val isGlobalFiltersAvailable: Boolean
        get() = !initialData.isFiltered && (filtersRepository.filters?.activeFiltersCount ?: 0) > 0

    /**
     * These are the same group objects as in offersInteractor, not copies, so toggling them here
     * refilters the room list.
     */
    val mealsFilters = offersInteractor.mealsFilters
    val paymentFilters = offersInteractor.paymentFilters
    val bedTypeFilters = offersInteractor.bedTypeFilters

    /** Keys of the meal and payment toggles: their position, meals first. */
    val mealsPaymentFiltersByKey: Map<Int, OfferFilter> =
        (mealsFilters.filters + paymentFilters.filters).withIndex().associate { it.index to it.value }

    /**
     * Bed type keys are positions in bedTypeFilters.filters and start again at 0. They are a
     * separate key space from the meal and payment keys, which, with the interactor's four meal
     * and three payment filters, run 0 to 3 for meals and 4 to 6 for payment.
     */
    val bedTypeFiltersByKey: Map<Int, OffersBedTypeFilters.OfferBedTypeFilter> =
        bedTypeFilters.filters.withIndex().associate { it.index to it.value }

    /**
     * Groupings are keyed by enum ordinal, and the map keeps ordinal order, which becomes the
     * segment order.
     */
    val groupsByKey: Map<Int, OffersGroupSort.Type> =
        OffersGroupSort.Type.values().associateBy { it.ordinal }

    /** The first item passes at once; later ones only after a quiet 300 ms, so quick toggling renders once. */
    fun <T : Any> firstImmediate(source: Observable<T>): Observable<T> =
        source.publish { shared ->
            Observable.merge(
                shared.take(1),
                shared.skip(1).debounce(300, TimeUnit.MILLISECONDS, rxSchedulers.computation())
            )
        }

    /**
     * The chosen grouping is not reported: the hotel analytics keep their group value to themselves.
     */
    fun onGroupSortChanged(type: OffersGroupSort.Type) = Unit

    /**
     * Only records the choice in hotelAnalyticsData; it does not change the interactor's
     * disableGlobalFilters switch.
     */
    fun onGlobalFiltersDisabledChanged(disabled: Boolean) {
        hotelAnalyticsData.offersFilterViewAll.set(disabled)
    }

    /**
     * Builds one segment per grouping, in groupsByKey order. Only the segment equal to selected is
     * checked, and each key is the ordinal as text.
     */
    fun groupSortViewModel(selected: OffersGroupSort.Type): OffersGroupFilterViewModel =
        OffersGroupFilterViewModel(
            groupsByKey.map { (key, type) ->
                OffersGroupFilterViewModel.Item(
                    key = key.toString(),
                    title = strings.getString(
                        when (type) {
                            // The when is an expression argument, so it must cover every Type, and
                            // a new grouping needs its own string here.
                            OffersGroupSort.Type.BY_OFFER_COUNT -> R.string.hl_offers_group_by_room
                            OffersGroupSort.Type.BY_AGENCY_COUNT -> R.string.hl_offers_group_by_agency
                            OffersGroupSort.Type.BY_MIN_PRICE -> R.string.hl_offers_group_by_price
                        }
                    ),
                    checked = type == selected
                )
            }
        )

    /**
     * checked is read from each filter's current state, so the model must be rebuilt after a
     * toggle to show the change.
     */
    fun mealsPaymentFiltersViewModel(): OffersMealsPaymentFilterViewModel =
        OffersMealsPaymentFilterViewModel(
            mealsPaymentFiltersByKey.map { (key, filter) ->
                OffersMealsPaymentFilterViewModel.Item(key.toString(), title(filter), filter.isEnabled())
            }
        )

    /** Empty, hiding the section, when the hotel's offers name no bed type. */
    fun bedTypeFilterViewModel(): BedTypeFilterViewModel {
        // The repository's streams are BehaviorRelays; before the hotel arrives there are no offers.
        @Suppress("UNCHECKED_CAST")
        val offers = (hotelOffersRepository.hotelDataWithAllOffers as? BehaviorRelay<GodHotel>)?.value?.offers.orEmpty()
        // A missing bed type counts as UNKNOWN; a single offer with any other bed type is enough
        // to show the section.
        val hasBedTypes = offers.any { (it.options.bedType ?: Proposal.BedType.UNKNOWN) != Proposal.BedType.UNKNOWN }
        return BedTypeFilterViewModel(
            if (!hasBedTypes) {
                emptyList()
            } else {
                bedTypeFiltersByKey.map { (key, filter) ->
                    BedTypeFilterViewModel.Item(key.toString(), title(filter), filter.isEnabled())
                }
            }
        )
    }

    /**
     * Maps each filter class handled here to its string; any other OfferFilter subclass throws
     * IllegalArgumentException.
     */
    private fun title(filter: OfferFilter): String = strings.getString(
        when (filter) {
            is OfferMealsFilter -> when (filter.meal) {
                // The inner when covers each MealType without an else, although the interactor
                // creates filters only for breakfast, half board, full board and all inclusive.
                Proposal.MealType.NONE -> R.string.hl_hotel_room_option_no_meal
                Proposal.MealType.BREAKFAST -> R.string.hl_hotel_room_option_breakfast
                Proposal.MealType.HALF_BOARD -> R.string.hl_hotel_room_option_half_board
                Proposal.MealType.FULL_BOARD -> R.string.hl_hotel_room_option_full_board
                Proposal.MealType.ALL_INCLUSIVE -> R.string.hl_hotel_room_option_all_inclusive
                Proposal.MealType.ULTRA_ALL_INCLUSIVE -> R.string.hl_hotel_room_option_ultra_all_inclusive
            }
            is OfferRefundableFilter -> R.string.hl_hotel_room_option_refund
            is OfferPaymentNowFilter -> R.string.hl_hotel_room_option_pay_now
            is OfferPaymentAtHotelFilter -> R.string.hl_hotel_room_option_pay_in_hotel
            is OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterDoubleBed -> R.string.hl_filter_bed_type_double
            is OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterTwinBeds -> R.string.hl_filter_bed_type_twin
            else -> throw IllegalArgumentException("Unknown offer filter $filter")
        }
    )
}
