/*
 * Models pushed to the view in any order. Availability is sent once per attach, filter data
 * whenever any of its four parts changes, and offer counts whenever either count source emits.
 */
package com.calbelor.ui.screen.hotel.offers.filters

sealed class OffersFilterViewModel {

    data class OffersFiltersAvailability(
        val isDisableGlobalFiltersAvailable: Boolean
    ) : OffersFilterViewModel()

    data class OffersFilterData(
        val disableGlobalFiltersEnabled: Boolean,
        val groupSortViewModel: OffersGroupFilterViewModel,
        val filtersViewModel: OffersMealsPaymentFilterViewModel,
        val bedTypeFilterViewModel: BedTypeFilterViewModel
    ) : OffersFilterViewModel()

    /**
     * numOffers counts every offer in the hotel data, and numFilteredOffers counts those left
     * after filtering.
     */
    data class OffersFilterResult(
        val numOffers: Int,
        val numFilteredOffers: Int
    ) : OffersFilterViewModel()
}
