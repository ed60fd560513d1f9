/*
 * Actions from the filter sheet's view. The toggle actions carry string keys that the presenter
 * parses as Int lookup keys.
 */
package com.calbelor.ui.screen.hotel.offers.filters

sealed class OffersFilterUiAction {

    data class OnToggleGroupItem(val key: String) : OffersFilterUiAction()

    data class OnToggleFilterItem(val key: String) : OffersFilterUiAction()

    data class OnToggleBedTypeFilterItem(val key: String) : OffersFilterUiAction()

    data class OnCheckedGlobalFiltersDisable(val checked: Boolean) : OffersFilterUiAction()

    object OnDoneClick : OffersFilterUiAction()
}
