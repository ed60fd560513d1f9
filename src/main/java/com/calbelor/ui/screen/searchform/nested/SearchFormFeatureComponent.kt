/*
 * Exposes what the search form's dependency graph hands out: the form presenter, ready components
 * for the guests and destination pickers, and a builder for the dates picker component, which the
 * caller completes and builds.
 */
package com.calbelor.ui.screen.searchform.nested

import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerComponent
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerComponent
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerComponent

/**
 * Component of the search form (DaggerSearchFormFeatureComponent) and of its pickers.
 */
interface SearchFormFeatureComponent {
    fun presenter(): SearchFormPresenter
    fun guestsPickerComponent(): GuestsPickerComponent
    fun destinationPickerComponent(): DestinationPickerComponent
    fun datesPickerComponentBuilder(): DatesPickerComponent.Builder
}
