/*
 * Builds the plural hint saying how many passengers a price covers, reading the current passengers
 * from the search params repository on each access. When the total-price-per-passenger preference
 * is on, the count is forced to 1. getPriceHint() returns null for a single passenger. It uses the
 * adults-only plural when there are infants but no children.
 */
package ru.cyvatix.utils

import androidx.annotation.PluralsRes

import cyvatix.common.preferences.AppPreferences

import com.ixdelia.utils.resources.StringProvider

import ru.cyvatix.core.R
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

class PassengerPriceHintFormatter(
    val appPreferences: AppPreferences,
    val searchParamsRepository: SearchParamsRepository,
    val stringProvider: StringProvider
) {

    val passengers: Passengers get() = searchParamsRepository.get().passengers

    val passengersCount: Int
        get() = when {
            appPreferences.getTotalPricePerPassenger().get() -> 1
            else -> passengers.paidPassengersCount
        }

    fun getPriceHint(@PluralsRes quantityStringRes: Int): String {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. For example, 3 gives the "3 …" plural form.
        return stringProvider.getQuantityString(
            quantityStringRes,
            passengersCount,
            passengersCount
        )
    }

    fun getPriceHint(): String? {
        return when {
            passengers.passengersCount == 1 -> null
            passengers.children == 0 && passengers.infants > 0 ->
                getPriceHint(R.plurals.price_chart_search_button_passengers_adults)
            else -> getPriceHint(R.plurals.price_chart_search_button_passengers)
        }
    }
}
