package com.calbelor.sdk.kotlin

import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Poi
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.OfferType
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search

/**
 * Cheapest first; at one price an offer from the hotel's own website, then one whose room has
 * photos, comes first.
 */
fun List<Proposal>.sortedByDefault(hotel: Hotel): List<Proposal> = sortedWith(
    compareBy<Proposal> { it.price }
        .thenByDescending { it.options?.hotelWebsite == true }
        .thenByDescending { hotel.roomPhotoIds(it).isNotEmpty() }
)

/**
 * The first offer in default order, or null for a hotel without offers.
 */
fun List<Proposal>.bestMinOffer(hotel: Hotel): Proposal? = sortedByDefault(hotel).firstOrNull()

/**
 * A discount counts only when the old price really was higher.
 */
fun Proposal.hasValidDiscount(): Boolean =
    discount?.let { it.changePercentage > 0 && it.oldPrice > price } == true

/**
 * Prices only for app users or for members of the booking site.
 */
fun Proposal.hasSpecialOffer(): Boolean =
    highlight == SearchResultResponse.Highlight.MOBILE || highlight == SearchResultResponse.Highlight.PRIVATE

fun Proposal.determineOfferType(): OfferType = when {
    hasValidDiscount() -> OfferType.DISCOUNT
    hasSpecialOffer() -> OfferType.SPECIAL_OFFER
    else -> OfferType.DEFAULT
}

private val Proposal.mealType: Proposal.MealType
    get() = options?.mealType ?: Proposal.MealType.NONE

private val Proposal.refundable: Boolean
    get() = options?.refundable == true

private val Proposal.bedType: Proposal.BedType
    get() = options?.bedType ?: Proposal.BedType.UNKNOWN

/**
 * The meal the user gets by switching from this offer to other.
 */
fun Proposal.upsaleMeal(other: Proposal): Proposal.MealType = other.mealType

/**
 * Switching to other makes the booking refundable.
 */
fun Proposal.hasRefundableUpsale(other: Proposal): Boolean = !refundable && other.refundable

/**
 * Same meal and same refund terms.
 */
fun Proposal.hasSameUpsaleParams(other: Proposal): Boolean =
    mealType == other.mealType && refundable == other.refundable

fun Proposal.hasSameBed(other: Proposal): Boolean = bedType == other.bedType

/**
 * other has a known bed of another kind that suits the adults: a double bed needs at least two of
 * them.
 */
fun Proposal.hasBedUpsale(other: Proposal, adults: Int): Boolean =
    other.bedType != Proposal.BedType.UNKNOWN && other.bedType != bedType && other.bedType.suits(adults)

private fun Proposal.BedType.suits(adults: Int): Boolean = when (this) {
    Proposal.BedType.UNKNOWN -> false
    Proposal.BedType.TWIN -> true
    Proposal.BedType.DOUBLE, Proposal.BedType.DOUBLE_AND_TWIN -> adults >= 2
}

/**
 * The cheapest offer with a better meal or with refund where the cheapest offer has none, or null.
 */
fun GodHotel.upsaleOfferWithBetterMealOrRefundable(): Proposal? {
    val base = minPriceOffer ?: return null
    return offers
        .filter { it !== base }
        .filter { it.mealType.rank > base.mealType.rank || base.hasRefundableUpsale(it) }
        .sortedByDefault(hotel)
        .firstOrNull()
}

/**
 * The cheapest offer whose bed differs from the cheapest offer's and suits the adults, or null.
 */
fun GodHotel.upsaleOfferWithAnotherBed(adults: Int): Proposal? {
    val base = minPriceOffer ?: return null
    return offers
        .filter { base.hasBedUpsale(it, adults) }
        .sortedByDefault(hotel)
        .firstOrNull()
}

/**
 * Photos of the offer's room type; empty when the room type is unknown.
 */
fun Hotel.roomPhotoIds(offer: Proposal): List<Long> =
    offer.roomType?.let { photosByRoomType[it.id] }.orEmpty()

val Poi.isAirport: Boolean
    get() = category == "airport"

/**
 * A stored hotel seen through the current search: the search's own data when the hotel is among
 * its results, otherwise the stored data with the availability the search state implies.
 */
fun updateWithSearch(hotelData: GodHotel, search: Search): GodHotel = when (search) {
    is Search.Results -> search.hotels?.firstOrNull { it.hotel.id == hotelData.hotel.id }
        ?: hotelData.copy(
            offers = emptyList(),
            roomsAvailability = if (search.isFinal) RoomsAvailability.NO_ROOMS else RoomsAvailability.PROGRESS
        )
    is Search.Initial, is Search.Progress -> hotelData.copy(offers = emptyList(), roomsAvailability = RoomsAvailability.PROGRESS)
    is Search.Canceled, is Search.Error -> hotelData.copy(offers = emptyList(), roomsAvailability = RoomsAvailability.UNKNOWN)
}
