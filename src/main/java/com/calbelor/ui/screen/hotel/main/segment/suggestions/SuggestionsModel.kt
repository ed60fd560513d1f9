package com.calbelor.ui.screen.hotel.main.segment.suggestions

import com.calbelor.ui.screen.hotel.Model
import com.calbelor.ui.view.hotel.HotelListItemViewModel

/**
 * Other hotels of the search suggested on the hotel screen. lastOpenedHotel is the suggestion
 * the user opened last, kept across recreation of the screen.
 */
sealed class SuggestionsModel : Model() {
    object Empty : SuggestionsModel()
    object Error : SuggestionsModel()
    data class SuggestionsLoaded(
        val hotels: List<HotelListItemViewModel>,
        var lastOpenedHotel: Int? = null,
    ) : SuggestionsModel()
}
