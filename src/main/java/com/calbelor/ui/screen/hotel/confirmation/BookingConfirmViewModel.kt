/*
 * Immutable data holders describing every section of a hotel booking confirmation screen, grouped
 * as nested types under one root model. Nothing here computes values: callers build each section
 * and place it in the root.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.OfferType
import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import com.calbelor.ui.view.option.OptionModel
import org.threeten.bp.LocalDate

/**
 * Every section is nullable, so the root can be built with any combination of sections present.
 */
data class BookingConfirmViewModel(
    val hotelInfo: HotelInfoViewModel?,
    val offer: OfferViewModel?,
    val priceDetails: PriceDetailsViewModel?,
    val excludedTaxes: ExcludedTaxesViewModel?,
    val dates: DatesViewModel?,
    val freeCancel: FreeCancelViewModel?
) {
    data class HotelInfoViewModel(
        val hotelLocationModel: HotelLocationModel,
        val rating: Int,
        val stars: Int,
        val propertyType: String?
    )

    data class OfferViewModel(
        val offer: Proposal,
        val guestsData: GuestsData,
        val hotelPhotoId: Long?,
        val photos: List<Long>,
        val hotelPropertyType: PropertyType.Simple,
        val offerHint: String?,
        val options: List<OptionModel>,
        val isRtl: Boolean
    )

    /**
     * Prices are held as already formatted strings, while nights stays numeric; the offer type,
     * the pre-discount price and the currency are optional.
     */
    data class PriceDetailsViewModel(
        val priceParts: List<PricePartViewModel>?,
        val price: String,
        val offerType: OfferType?,
        val priceBeforeDiscount: String?,
        val nights: Int,
        val currency: String?
    )

    /**
     * There are three cases: a list of taxes (which may itself be null), a case carrying only an
     * agency name, and a singleton with no data.
     */
    sealed class ExcludedTaxesViewModel {
        data class Taxes(val excludedTaxes: List<PricePartViewModel>?) : ExcludedTaxesViewModel()
        data class InfoNotFound(val agencyName: String) : ExcludedTaxesViewModel()
        object Empty : ExcludedTaxesViewModel()
    }

    data class PricePartViewModel(val title: String, val price: String)

    /**
     * Arrival and departure are ThreeTen backport dates, each with an optional detail string.
     */
    data class DatesViewModel(
        val guests: String,
        val guestsDetails: String,
        val arrival: LocalDate,
        val arrivalDetails: String?,
        val departure: LocalDate,
        val departureDetails: String?
    )

    /**
     * Text exists only in Content; Empty is a singleton, so every empty value is the same
     * instance.
     */
    sealed class FreeCancelViewModel {
        data class Content(val text: String) : FreeCancelViewModel()
        object Empty : FreeCancelViewModel()
    }
}
