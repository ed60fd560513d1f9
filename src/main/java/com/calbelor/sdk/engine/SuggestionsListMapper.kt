/*
 * Reduces hotel suggestions to their ids, keeping list order and any duplicates.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.HotelSuggestion

import io.reactivex.functions.Function

internal object SuggestionsListMapper : Function<List<HotelSuggestion>, List<Int>> {

    override fun apply(it: List<HotelSuggestion>): List<Int> {
        return it.map(HotelSuggestion::id)
    }
}
