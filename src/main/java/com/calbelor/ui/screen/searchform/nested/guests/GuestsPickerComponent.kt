package com.calbelor.ui.screen.searchform.nested.guests

/**
 * Subcomponent of the search form for the guests sheet.
 */
interface GuestsPickerComponent {
    fun presenter(): GuestsPickerPresenter
}
