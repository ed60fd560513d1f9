package com.calbelor.ui.screen.hotel.offers.view.offer

import com.calbelor.api.model.Proposal
import com.calbelor.api.model.RoomType
import com.calbelor.sdk.model.OfferType
import com.calbelor.ui.view.option.OptionModel

/**
 * Display data of one offer (a room of one booking site) on the hotel screen. resultsTtl is in
 * milliseconds and is counted from searchTimestamp; past it the offer is outdated.
 */
data class OfferModel(
    val id: Int,
    val link: Boolean,
    val hotelName: String,
    val gateName: String,
    val gateId: Int,
    val roomId: Int,
    val roomType: RoomType?,
    val priceText: String,
    val priceWithSignText: String,
    val priceBeforeTaxText: String,
    val priceBeforeTaxWithSignText: String,
    val nightsCount: Int,
    val perNight: Boolean,
    val roomTypeHumanReadable: String,
    /** 1 when the site has a single room left, else null. */
    val showProviderName: Int?,
    val options: List<OptionModel>,
    val discount: DiscountViewModel?,
    val type: OfferType,
    val searchTimestamp: Long,
    val adultsCount: Int,
    val kidsCount: Int,
    val resultsTtl: Int,
    val mealType: Proposal.MealType?,
    val hasRefundableRate: Boolean,
    val refunds: List<Proposal.Refund>,
    val isRtl: Boolean,
) {
    val offerId: Int get() = id
    val price: String get() = priceText
    val offerType: OfferType get() = type
    val nights: Int get() = nightsCount
    val adults: Int get() = adultsCount
    val kids: Int get() = kidsCount
    val roomName: String get() = roomTypeHumanReadable
    val availableRooms: Int? get() = showProviderName
    val timestamp: Long get() = searchTimestamp
    val expirationTimeout: Int get() = resultsTtl

    /** Read anew on each call: the offer ages while it is shown. */
    val isOutdated: Boolean
        get() = System.currentTimeMillis() - searchTimestamp >= resultsTtl
}
