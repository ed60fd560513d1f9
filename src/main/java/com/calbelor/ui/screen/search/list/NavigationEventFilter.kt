package com.calbelor.ui.screen.search.list

import com.calbelor.ui.screen.search.SearchRouter.NavigationEvent
import io.reactivex.functions.Predicate

/**
 * The search screen's navigation events the list reacts to: a hotel opened and the side panel reset.
 */
object NavigationEventFilter : Predicate<NavigationEvent> {
    override fun test(event: NavigationEvent): Boolean =
        event is NavigationEvent.OnHotelOpen || event is NavigationEvent.OnSideDetailsReset
}
