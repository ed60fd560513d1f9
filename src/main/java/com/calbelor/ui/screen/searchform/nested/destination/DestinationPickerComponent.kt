package com.calbelor.ui.screen.searchform.nested.destination

/**
 * Subcomponent of the search form for the destination picker.
 */
interface DestinationPickerComponent {
    fun presenter(): DestinationPickerPresenter
}
