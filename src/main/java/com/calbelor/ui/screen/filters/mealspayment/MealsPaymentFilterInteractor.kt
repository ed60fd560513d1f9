/*
 * Turns the meal and payment filter groups, plus the current search, into one ordered list of
 * eight toggleable options, and flips a filter when the user picks one. viewModel and toggleItem
 * each build the same id scheme, with meals on 0 to 4 and payment on 5 to 7, so the string id sent
 * to the view parses back to the filter it came from. The titles map uses those ids too, so a new
 * option needs a matching id in all three places.
 */
package com.calbelor.ui.screen.filters.mealspayment

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithoutParams
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.PaymentAtHotelFilter
import com.calbelor.core.filters.filter.PaymentFilter
import com.calbelor.core.filters.filter.PaymentNowFilter
import com.calbelor.core.filters.filter.RefundableFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.Function3
import ru.cyvatix.core.R

internal class MealsPaymentFilterInteractor(
    filters: Filters,
    stringProvider: StringProvider,
    private val searchRepository: SearchRepository
) : MealsPaymentFilterContract.Interactor {

    private val mealsFilters = filters.mealsFilters
    private val paymentFilters = filters.paymentFilters
    /**
     * Resolved once at construction. mapOf keeps insertion order, and the disabled branch relies
     * on that to list the options as 0 through 7.
     */
    private val titles: Map<Int, String> = mapOf(
        0 to stringProvider.getString(R.string.hl_hotel_room_option_breakfast),
        1 to stringProvider.getString(R.string.hl_hotel_room_option_half_board),
        2 to stringProvider.getString(R.string.hl_hotel_room_option_full_board),
        3 to stringProvider.getString(R.string.hl_hotel_room_option_all_inclusive),
        4 to stringProvider.getString(R.string.hl_hotel_room_option_ultra_all_inclusive),
        5 to stringProvider.getString(R.string.hl_hotel_room_option_refund),
        6 to stringProvider.getString(R.string.hl_hotel_room_option_pay_now),
        7 to stringProvider.getString(R.string.hl_hotel_room_option_pay_in_hotel)
    )

    override fun viewModel(): Observable<MealsPaymentFilterViewModel> {
        // combineLatest emits nothing until the two filter groups and the search stream have each
        // emitted once. After that it rebuilds the model on every later emission from any of them.
        return Observable.combineLatest(
            mealsFilters.observe(),
            paymentFilters.observe(),
            searchRepository.searchStream,
            Function3 { mealsFilterGroup, paymentFilterGroup, search ->
                val hasResults = search is Search.Results &&
                        mealsFilterGroup.state == Filter.State.AVAILABLE &&
                        paymentFilterGroup.state == Filter.State.AVAILABLE

                if (hasResults) {
                    // Only available meal filters get an entry. A meal whose ordinal is outside 1
                    // to 5 throws from error(), which ends the stream with that exception.
                    val mealsFilterItems = mealsFilters.availableFilters()
                        .associateBy { filter ->
                            // Meal type ordinals 1..5 map to item ids 0..4
                            when (filter.meal.ordinal) {
                                1 -> 0
                                2 -> 1
                                3 -> 2
                                4 -> 3
                                5 -> 4
                                else -> error("Unsupported mealType ${filter.meal}")
                            }
                        }
                    val paymentFilterItems = buildMap<Int, PaymentFilter> {
                        // The when has no else branch, so it compiles only while it covers every
                        // subtype of PaymentFilter. A new subtype needs an id here and in titles.
                        paymentFilters.childFilters.forEach { filter ->
                            val id = when (filter) {
                                is RefundableFilter -> 5
                                is PaymentNowFilter -> 6
                                is PaymentAtHotelFilter -> 7
                            }
                            put(id, filter)

                        }
                    }
                    MealsPaymentFilterViewModel(
                        items = buildList {
                            // A TreeMap keyed by id puts the list in ascending id order, whatever
                            // order the filters were found in. The two id ranges do not overlap,
                            // so the second putAll overwrites nothing.
                            sortedMapOf(
                                pairs = *emptyArray<Pair<Int, FilterWithoutParams<*>>>()
                            ).apply {
                                putAll(mealsFilterItems)
                                putAll(paymentFilterItems)
                            }
                                .mapTo(this) { (id, filter) ->
                                    MealsPaymentFilterViewModel.Item(
                                        id = id.toString(),
                                        title = titles.getValue(id),
                                        selected = filter.isEnabled
                                    )
                                }
                        },
                        state = MealsPaymentFilterViewModel.State.ENABLED
                    )
                } else {
                    // Without results every option is still listed, all unselected. For example, a
                    // non-final Results with a group that is not AVAILABLE gives LOADING, while
                    // any search that is not Results gives DISABLED.
                    MealsPaymentFilterViewModel(
                        items = buildList {
                            titles.mapTo(this) { (id, title) ->
                                MealsPaymentFilterViewModel.Item(
                                    id = id.toString(),
                                    title = title,
                                    selected = false
                                )
                            }
                        },
                        state = if (search is Search.Results && !search.isFinal) {
                            MealsPaymentFilterViewModel.State.LOADING
                        } else {
                            MealsPaymentFilterViewModel.State.DISABLED
                        }
                    )
                }
            }
        )
    }

    /**
     * Rebuilds the id map from the current filters rather than from the last emitted model, so the
     * id must still exist now. A meal id whose filter is no longer available throws
     * NoSuchElementException at getValue, and a non-numeric id throws NumberFormatException.
     */
    override fun toggleItem(id: String) {
        val mealsFilterItems = mealsFilters.availableFilters()
            .associateBy { filter ->
                // Meal type ordinals 1..5 map to item ids 0..4
                when (filter.meal.ordinal) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    4 -> 3
                    5 -> 4
                    else -> error("Unsupported mealType ${filter.meal}")
                }
            }
        val paymentFilterItems = buildMap<Int, PaymentFilter> {
            paymentFilters.childFilters.forEach { filter ->
                val id = when (filter) {
                    is RefundableFilter -> 5
                    is PaymentNowFilter -> 6
                    is PaymentAtHotelFilter -> 7
                }
                put(id, filter)

            }
        }

        sortedMapOf(
            pairs = *emptyArray<Pair<Int, FilterWithoutParams<*>>>()
        )
            .apply {
                putAll(mealsFilterItems)
                putAll(paymentFilterItems)
            }
            .getValue(id.toInt())
            .toggle()
    }

    companion object
}
