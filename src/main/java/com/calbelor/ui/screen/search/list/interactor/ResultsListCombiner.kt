/*
 * Turns the latest hotel list into the ordered rows of the results list: hotel view models, group
 * titles and filter cards. ResultsListInteractor uses it as the combineLatest function, so the
 * second value only causes a rebuild and is ignored. Every other input is read through the
 * interactor's processor. In a default-hotel search the hotels are split into up to three titled
 * groups: the searched hotel, its suggestions and the rest. Otherwise they come either in
 * custom-selection order or as given. Cards are inserted after that, and the top card is inserted
 * last so it ends up at index 0.
 */
package com.calbelor.ui.screen.search.list.interactor

import cyvatix.common.filters.base.Filter
import com.calbelor.common.search.isActiveSortOrFilterReviewsCount
import com.calbelor.core.filters.Sort
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.search.list.ResultsItemModel.AdjustFilters
import com.calbelor.ui.screen.search.list.ResultsItemModel.ClosableDistanceFilter
import com.calbelor.ui.screen.search.list.ResultsItemModel.DistanceFilter
import com.calbelor.ui.screen.search.list.ResultsItemModel.GroupTitle
import com.calbelor.ui.screen.search.list.ResultsItemModel.PriceFilter
import com.calbelor.ui.screen.search.list.ResultsItemModel.RatingFilter
import com.calbelor.ui.screen.search.list.ResultsItemModel.ToughFilters
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.ixdelia.utils.BuildInfo
import io.reactivex.functions.BiFunction

/**
 * Builds the result list items (hotels, group titles and filter cards) from the current hotels.
 */
class ResultsListCombiner<T1 : Any, T2 : Any, R : Any>(
    private val interactor: ResultsListInteractor,
) : BiFunction<T1, T2, R> {

    /**
     * The casts are unchecked. The caller must pass a List<GodHotel> as T1 and take R as
     * List<Any>, or a ClassCastException appears later, where the values are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(hotels: T1, _dummy: T2): R = with(interactor) {
        hotels as List<GodHotel>

        // Reserves room for titles and cards beyond one row per hotel, for example 30 slots for 20
        // hotels.
        val items = ArrayList<Any>(hotels.size + 10)

        if (processor.checkDefaultHotelSearch()) {
            // The cast assumes that a true checkDefaultHotelSearch means the destination is a
            // hotel. Any other destination type throws here.
            val defaultHotelId = (processor.searchParams.destinationData as DestinationData.Hotel).hotelId
            // If the searched hotel is not in the current list, neither its title nor its row is
            // added.
            hotels.find { it.hotel.id == defaultHotelId }
                ?.let { hotel ->
                    val buildInfo = processor.buildInfo
                    // The second argument is true only for the CALBELOR app type outside instant
                    // builds.
                    HotelListItemViewModel(
                        hotel,
                        buildInfo.appType == BuildInfo.AppType.CALBELOR && !buildInfo.isInstant,
                        processor.favoritesRepository.isFavorite(hotel.hotel.id),
                        processor.profilePreferences.currency.get(),
                        processor.searchParams,
                        processor.profilePreferences.totalPricePerNight.get(),
                        null,
                        processor.profilePreferences.unitSystem.get(),
                        false,
                        0,
                        processor.filtersRepository.isActiveSortOrFilterReviewsCount(),
                        processor.isFiltered(hotel),
                        false,
                        false,
                        false
                    )
                }
                ?.let { defaultHotel ->
                    items.add(GroupTitle(processor.stringProvider.getString(ru.cyvatix.core.R.string.hl_results_title_hotel_search)))
                    // The title goes in first so it heads the group.
                    items.add(defaultHotel)
                }

            // The suggestions group keeps the hotel list's order and includes only suggested
            // hotels that are present. The group and its title are skipped when no suggestions
            // exist or none of them match.
            processor.suggestions(processor.searchRepository)
                .takeIf { it.isNotEmpty() }
                ?.let { suggestions ->
                    hotels
                        .asSequence()
                        .filter { it.hotel.id in suggestions }
                        .takeIf { it.any() }
                        ?.let { processor.toItemModels(it, 1) }
                }
                ?.let { suggestionItems ->
                    items.add(GroupTitle(processor.stringProvider.getString(ru.cyvatix.core.R.string.hl_results_title_hotel_search_suggestions)))
                    items.addAll(suggestionItems)
                }

            // Hotels that are neither the searched hotel nor one of its suggestions
            val suggestions = processor.suggestions(processor.searchRepository)
            // Hotels already shown as the searched hotel or as suggestions are excluded. The
            // offset passed is items.size, which counts the rows so far: the hotel title, the
            // hotel, the suggestions title and two suggestions give 5.
            sequenceOf<HotelListItemViewModel>()
                .plus(
                    processor.toItemModels(
                        hotels
                            .asSequence()
                            .filter { it.hotel.id != defaultHotelId && it.hotel.id !in suggestions },
                        items.size
                    )
                )
                .takeIf { it.any() }
                ?.let { otherItems ->
                    items.add(GroupTitle(processor.stringProvider.getString(ru.cyvatix.core.R.string.hl_results_title_hotel_search_other)))

                    // In this mode the closable distance card sits just under the "other" title,
                    // and only when that group is non-empty.
                    if (processor.checkClosableDistanceFilterCard(hotels)) {
                        items.add(ClosableDistanceFilter)
                    }

                    items.addAll(otherItems)
                }
        } else {
            val searchParams = processor.searchParams
            // A custom selection applies only to non-hotel destinations that have a selection
            // while the sort is untouched. A null sort counts as not initial.
            val useCustomSelection = searchParams.destinationData !is DestinationData.Hotel &&
                searchParams.additionalData.selection != null &&
                (processor.filtersRepository.sort?.inInitialState() ?: false)

            if (useCustomSelection) {
                // Hotels of the custom selection come first, the remaining hotels follow
                val selection = checkNotNull(processor.searchParams.additionalData.selection)
                // Rows follow the selection's order. Ids with no matching hotel are dropped, and a
                // repeated id yields a repeated row.
                items.addAll(
                    processor.toItemModels(
                        selection.asSequence().mapNotNull { id -> hotels.find { it.hotel.id == id } },
                        0
                    )
                )
                // The remaining hotels keep their list order and start at an offset equal to the
                // number of selection hits.
                items.addAll(
                    processor.toItemModels(
                        hotels.asSequence().filter { it.hotel.id !in selection },
                        items.size
                    )
                )
            } else {
                items.addAll(processor.toItemModels(hotels.asSequence(), 0))
            }
        }

        // Outside default-hotel search the card goes at index 5. add(5, …) needs at least five
        // rows already, so with 12 hotel rows the card becomes the sixth entry.
        if (!processor.checkDefaultHotelSearch() && processor.checkClosableDistanceFilterCard(hotels)) {
            items.add(5, ClosableDistanceFilter)
        }

        // The adjust card ends a non-empty list only when filters exist and are enabled. An empty
        // list always ends with the tough-filters card, and a non-empty list with disabled or null
        // filters gets neither.
        if (hotels.isNotEmpty() && processor.filtersRepository.filters?.isEnabled == true) {
            items.add(items.size, AdjustFilters)
        } else if (hotels.isEmpty()) {
            items.add(items.size, ToughFilters)
        }

        // Phones outside default-hotel search get at most one top card, and the first matching
        // branch wins. A null sort or a null filters object still lets the price card through,
        // because null differs from ByPrice and from NOT_AVAILABLE. The insert at 0 shifts the
        // closable card at index 5 to index 6.
        if (!processor.deviceInfo.isTablet && !processor.checkDefaultHotelSearch()) {
            when {
                processor.checkTopDistanceCard() -> items.add(0, DistanceFilter)
                processor.filtersRepository.sort?.type == Sort.Type.ByPrice && hotels.any { it.hotel.rating > 0 } -> items.add(0, RatingFilter)
                processor.filtersRepository.sort?.type != Sort.Type.ByPrice && processor.filtersRepository.filters?.priceFilter?.state != Filter.State.NOT_AVAILABLE -> items.add(0, PriceFilter)
            }
        }

        // The unchecked cast back to R matches the List<Any> the interactor declares.
        return@with items as R
    }
}
