package com.calbelor.ui.screen.search.list

import com.calbelor.core.hotel.HotelSource
import com.calbelor.ui.screen.search.SearchRouter.NavigationEvent

/**
 * Marks the hotel opened from the list as selected, and clears the mark when the side panel resets.
 */
class NavigationEventHandler(private val view: ResultsListView) : (NavigationEvent) -> Unit {
    override fun invoke(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.OnHotelOpen -> {
                val data = event.initialData
                if (data != null && data.source == HotelSource.Results.List) {
                    view.selectHotel(data.position)
                } else {
                    view.handleSelectionReset()
                }
            }
            is NavigationEvent.OnSideDetailsReset -> view.handleSelectionReset()
            else -> Unit
        }
    }
}
