/*
 * Builds the whole booking confirmation model from one snapshot of hotel, location, search params
 * and offer list, and takes the chosen offer from the interactor's initial data. apply() fills six
 * sections in turn: the hotel header, the offer card with at most one hint, the price breakdown
 * with its currency warning, the excluded taxes, the guest and date lines, and the free
 * cancellation notice. All text and prices go through the interactor's StringProvider and
 * PriceFormatter. The cancellation section also reads today's date from the system clock, so the
 * same inputs can give a different result on another day.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.PropertyType
import com.calbelor.sdk.kotlin.determineOfferType
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.DatesViewModel
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.ExcludedTaxesViewModel
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.FreeCancelViewModel
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.HotelInfoViewModel
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.OfferViewModel
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.PriceDetailsViewModel
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.PricePartViewModel
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import com.calbelor.ui.view.option.toOptionModels
import com.ixdelia.utils.BuildInfo
import io.reactivex.functions.Function4
import okio.format
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import ru.cyvatix.core.R
import kotlin.math.abs

class ViewModelCombiner(
    private val interactor: BookingConfirmInteractor
) : Function4<Hotel, HotelLocationModel, SearchParams, List<Proposal>, BookingConfirmViewModel> {

    override fun apply(
        hotel: Hotel, location: HotelLocationModel, params: SearchParams, proposals: List<Proposal>,
    ): BookingConfirmViewModel {

        val rating = hotel.rating
        val stars = hotel.stars

        // A property type label is produced only for hotels with zero stars and an extended type
        // other than OTHER; otherwise it stays null.
        val propertyType = if (hotel.stars == 0 && hotel.extendedPropertyType != PropertyType.Extended.OTHER) {
            hotel.extendedPropertyType
        } else {
            null
        }?.let { com.google.android.material.R.layout.propertyName(it, interactor.stringProvider) }

        val hotelVM = HotelInfoViewModel(location, rating, stars, propertyType)
        val offer = interactor.initialData.offer

        // The first hotel photo, or null when the hotel has no photos.
        val photoId: Long? = hotel.photoIds.getOrNull(0)
        // Room photos appear only when the offer has a room type whose id has an entry in
        // photosByRoomType; otherwise the list is empty.
        val roomPhotos = offer.roomType?.let { hotel.photosByRoomType[it.id] } ?: emptyList()
        val simplePropertyType = hotel.propertyType

        // Only the first matching branch sets the hint, so the order is the priority. A hotel with
        // both "top" and "quiet" badges gets the top hint. A null mealType counts as NONE, and
        // category "11" is checked twice: with a meal it gives the breakfast hint, without one it
        // gives the room hint further down.
        val hint: Int? = when {
            hotel.badges.any { it.code == "top" } -> R.string.hl_offer_hint_top
            hotel.badges.any { it.code in BookingConfirmInteractor.VIBE_BADGES } -> R.string.hl_offer_hint_vibe
            hotel.badges.any { it.code == "popular" } -> R.string.hl_offer_hint_popular
            (offer.options.mealType ?: Proposal.MealType.NONE) != Proposal.MealType.NONE &&
                interactor.isRatingHigh(hotel, "11") -> R.string.hl_offer_hint_breakfast
            hotel.badges.any { it.code == "comfort" } &&
                interactor.isRatingHigh(hotel, "111") -> R.string.hl_offer_hint_comfort
            hotel.badges.any { it.code == "quiet" } -> R.string.hl_offer_hint_quiet
            interactor.isRatingHigh(hotel, "333") -> R.string.hl_offer_hint_cleanliness
            interactor.isRatingHigh(hotel, "11") -> R.string.hl_offer_hint_room
            else -> null
        }
        val hintS = hint?.let(interactor.stringProvider::getString)

        val guestsData = params.guestsData
        // toOptionModels receives the full proposal list and the developer flag that forces bed
        // types to show.
        val options = offer.options.toOptionModels(
            interactor.developerPreferences.forceShowBedTypes.get(),
            interactor.stringProvider,
            proposals
        )

        val isRtl = interactor.deviceInfo.isRtl
        val offerVM = OfferViewModel(
            offer, guestsData, photoId, roomPhotos, simplePropertyType, hintS, options, isRtl
        )

        val nightsCount = params.calendarData.nightsCount
        val currency = params.additionalData.currency

        val parts = mutableListOf<PricePartViewModel>()
        // This falls back to the total price only when priceBeforeTax is exactly 0.0. For example,
        // priceBeforeTax 0.0 and price 300.0 give 300.0.
        val priceBeforeTax = offer.priceBeforeTax.takeIf { it != 0.0 } ?: offer.price
        val price = interactor.priceFormatter.formatForBookingConfirm(priceBeforeTax, currency)
        val nights = interactor.stringProvider.getQuantityString(R.plurals.hl_nights, nightsCount, nightsCount)
        // The per-night figure is the pre-tax price divided by the night count, so 300.0 over 3
        // nights gives 100.0.
        val priceByNight = interactor.priceFormatter.formatForBookingConfirm(priceBeforeTax / nightsCount, currency)
        val title = interactor.stringProvider.getString(
            R.string.hl_booking_confirm_price_by_nights_format,
            priceByNight,
            nights
        )
        // The pre-tax row always comes first, followed by the included taxes in offer order and
        // then the meal row.
        parts += PricePartViewModel(title, price)

        // Included taxes are formatted in their own currency rather than the search currency, and
        // a null description becomes empty text.
        offer.taxes.filterNot { it.excluded }.mapTo(parts) { tax ->
            PricePartViewModel(
                tax.description.orEmpty(),
                interactor.priceFormatter.formatForBookingConfirm(tax.amount, tax.currency)
            )
        }

        // Any meal type other than NONE adds a row with the breakfast title and the "free" text.
        if ((offer.options.mealType ?: Proposal.MealType.NONE) != Proposal.MealType.NONE) {
            val breakfastTitle = interactor.stringProvider.getString(R.string.hl_hotel_room_option_breakfast)
            val breakfastFree = interactor.stringProvider.getString(R.string.hl_free)
            parts += PricePartViewModel(breakfastTitle, breakfastFree)
        }

        // The total uses offer.price in the search currency, while the first row uses the pre-tax
        // amount.
        val priceTotal = interactor.priceFormatter.formatForBookingConfirm(offer.price, currency)
        val offerType = offer.determineOfferType()
        // An old price exists only when the offer carries a discount.
        val oldPrice = offer.discount?.let {
            interactor.priceFormatter.formatForBookingConfirm(it.oldPrice, currency)
        }
        val savedCurrency = interactor.profilePreferences.currency.get()
        // The warning is raised only when the search currency differs from the profile currency,
        // ignoring case, and the app is not CALBELOR. savedCurrency reaches the view model only
        // in that case.
        val currencyWarning = !currency.equals(savedCurrency, true) &&
            interactor.buildInfo.appType != BuildInfo.AppType.CALBELOR

        val priceDetailsVM = PriceDetailsViewModel(
            parts,
            priceTotal,
            offerType,
            oldPrice,
            nightsCount,
            savedCurrency.takeIf { currencyWarning }
        )

        val excludedTaxes = offer.taxes.filter { it.excluded }
        val taxVMs = excludedTaxes.mapTo(mutableListOf()) { tax ->
            PricePartViewModel(
                tax.description.orEmpty(),
                interactor.priceFormatter.formatForBookingConfirm(tax.amount, tax.currency)
            )
        }
        // isAvailable is true only when some proposal lists excluded taxes but this offer has
        // none, which leads to the InfoNotFound state naming the offer's gate.
        val anyAvailable = proposals.any { p -> p.taxes.any { it.excluded } }
        val isAvailable = anyAvailable && taxVMs.isEmpty()

        // The offer's own excluded taxes win; otherwise the other proposals decide between
        // InfoNotFound and Empty.
        val notInclude = when {
            taxVMs.isNotEmpty() -> ExcludedTaxesViewModel.Taxes(taxVMs)
            isAvailable -> ExcludedTaxesViewModel.InfoNotFound(offer.gate.name)
            else -> ExcludedTaxesViewModel.Empty
        }

        val adults = guestsData.adults
        val kids = guestsData.kids
        // Kids are counted by list size, so 2 adults with one kid gives 3 guests.
        val guests = adults + kids.size
        val guestsCount = interactor.stringProvider.getQuantityString(R.plurals.hl_guests_count, guests, guests)
        // The same format string pairs the guest count with the night text here and, below, pairs
        // the adult count with the kid count. With no kids, adultsPart is only the adult count.
        val guestsPart = interactor.stringProvider.getString(
            R.string.hl_booking_confirm_guests_format,
            guestsCount,
            nights
        )
        var adultsPart = interactor.stringProvider.getQuantityString(R.plurals.hl_adults_count, adults, adults)
        if (kids.isNotEmpty()) {
            val kidsCount = interactor.stringProvider.getQuantityString(R.plurals.hl_kids_count, kids.size, kids.size)
            adultsPart = interactor.stringProvider.getString(
                R.string.hl_booking_confirm_guests_format,
                adultsPart,
                kidsCount
            )
        }

        val checkIn = params.calendarData.checkIn
        // Check-in text exists only when the hotel has a check-in time that formats to non-null.
        // The 24-hour front desk amenity slug switches to the format that mentions the desk.
        val checkInTime = hotel.checkIn?.format()?.let {
            val hasFrontDesk24Hours = hotel.amenitiesV2.hotelAmenities.any {
                it.slug == "24_hours_front_desk_service"
            }
            val checkInFormatId = if (hasFrontDesk24Hours) {
                R.string.hl_booking_confirm_arrival_details_with_24_desk_format
            } else {
                R.string.hl_booking_confirm_arrival_details_format
            }
            interactor.stringProvider.getString(checkInFormatId, it)
        }
        val checkOut = params.calendarData.checkOut
        val checkOutTime = hotel.checkOut?.format()?.let {
            interactor.stringProvider.getString(R.string.hl_booking_confirm_departure_details_format, it)
        }

        val datesVM = DatesViewModel(
            guestsPart,
            adultsPart,
            checkIn,
            checkInTime,
            checkOut,
            checkOutTime
        )

        // LocalDate.now() uses the system default clock and zone.
        val today = LocalDate.now()
        // reqDepto counts days from check-in to today, so it is negative for future stays; a
        // check-in five days ahead gives -5.
        val reqDepto = ChronoUnit.DAYS.between(checkIn, today).toInt()
        // The section is empty when check-in is today or the offer is not refundable. Because of
        // abs, past check-in dates still reach the content branch.
        val freeCancelVM = if (abs(reqDepto) < 1 || !offer.options.refundable) {
            FreeCancelViewModel.Empty
        } else {
            // The refund with the latest deadline is picked and converted to a local date-time in
            // the device zone.
            val date = offer.refunds.asSequence()
                .sortedByDescending { it.before }
                .firstOrNull()
                ?.let { refund ->
                    // Refund deadline is stored in epoch seconds
                    Instant.ofEpochMilli(refund.before * 1000)
                        .atZone(Clock.systemDefaultZone().zone)
                        .toLocalDateTime()
                }
            // When the offer has no refunds, the unknown-date text is shown.
            val remotePart = if (date == null) {
                interactor.stringProvider.getString(R.string.hl_free_cancellation_date_unknown)
            } else {
                // A deadline one day before or after check-in gives the day-before text. Any other
                // distance, including zero, shows the date formatted with the pattern from
                // resources.
                when (abs(ChronoUnit.DAYS.between(date.toLocalDate(), checkIn).toInt())) {
                    1 -> interactor.stringProvider.getString(R.string.hl_free_cancellation_day_before_arrival)
                    else -> {
                        val formatter = DateTimeFormatter.ofPattern(
                            interactor.stringProvider.getString(R.string.hl_free_cancellation_date_format)
                        )
                        interactor.stringProvider.getString(
                            R.string.hl_free_cancellation_formatted_date,
                            date.format(formatter)
                        )
                    }
                }
            }
            FreeCancelViewModel.Content(remotePart)
        }

        return BookingConfirmViewModel(
            hotelVM, offerVM, priceDetailsVM, notInclude, datesVM, freeCancelVM
        )
    }
}
