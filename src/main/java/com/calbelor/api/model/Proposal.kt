/*
 * Describes one room offer from a gate: its prices, room, option flags, taxes, refund terms and an
 * optional discount and highlight. The enums give each value an integer rank.
 */
package com.calbelor.api.model

/**
 * Taxes and refunds are non-null lists, while roomType and name may be null. Prices
 * are primitive doubles, so they always hold a value.
 */
data class Proposal(
    @JvmField val gate: Gate,
    @JvmField val roomType: RoomType?,
    @JvmField val name: String?,
    @JvmField val price: Double,
    @JvmField val priceInUsd: Double,
    @JvmField val priceBeforeTax: Double,
    @JvmField val roomId: Int,
    @JvmField val options: Options,
    @JvmField val taxes: List<Tax>,
    @JvmField val numRooms: Int,
    @JvmField val refunds: List<Refund>,
    @JvmField val discount: SearchResultResponse.Discount?,
    @JvmField val highlight: SearchResultResponse.Highlight?,
    @JvmField val fallbackUrl: String? = null,
) {

    /**
     * Pairs a Long named before with a Float fee. This class does not fix the units of either
     * value.
     */
    data class Refund(
        @JvmField val before: Long,
        @JvmField val fee: Float,
    )

    /**
     * The amount is a primitive Float and so always set, while description and currency may be
     * null.
     */
    data class Tax(
        @JvmField val description: String?,
        @JvmField val currency: String?,
        @JvmField val amount: Float,
        @JvmField val excluded: Boolean,
    )

    /**
     * Only priceType, view, viewSentence, mealType and bedType may be null. Every other field is a
     * primitive Int or Boolean and has no default.
     */
    data class Options(
        @JvmField val bedrooms: Int,
        @JvmField val cardNotRequired: Boolean,
        @JvmField val freeWifi: Boolean,
        @JvmField val refundable: Boolean,
        @JvmField val smoking: Boolean,
        @JvmField val available: Int,
        @JvmField val hotelWebsite: Boolean,
        @JvmField val privatePrice: Boolean,
        @JvmField val penthouse: Boolean,
        @JvmField val priceType: String?,
        @JvmField val airConditioner: Boolean,
        @JvmField val fan: Boolean,
        @JvmField val balcony: Boolean,
        @JvmField val terrace: Boolean,
        @JvmField val dormitory: Boolean,
        @JvmField val privateBathroom: Boolean,
        @JvmField val sharedBathroom: Boolean,
        @JvmField val view: String?,
        @JvmField val viewSentence: String?,
        @JvmField val withoutCardRequired: Boolean,
        @JvmField val withoutDeposit: Boolean,
        @JvmField val mealType: MealType?,
        @JvmField val bedType: BedType?,
        @JvmField val payLater: Boolean,
        @JvmField val payNow: Boolean,
        @JvmField val privatePool: Boolean,
    )

    /**
     * Ranks go from 0 for NONE to 5 for ULTRA_ALL_INCLUSIVE, one step per value, so each rank
     * matches the ordinal.
     */
    enum class MealType(
        val rank: Int
    ) {
        NONE(0),
        BREAKFAST(1),
        HALF_BOARD(2),
        FULL_BOARD(3),
        ALL_INCLUSIVE(4),
        ULTRA_ALL_INCLUSIVE(5)
    }

    /**
     * UNKNOWN ranks 0 and DOUBLE_AND_TWIN ranks highest at 3.
     */
    enum class BedType(
        val rank: Int
    ) {
        UNKNOWN(0),
        TWIN(1),
        DOUBLE(2),
        DOUBLE_AND_TWIN(3)
    }
}
