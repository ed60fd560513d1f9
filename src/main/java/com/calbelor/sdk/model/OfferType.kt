package com.calbelor.sdk.model

/**
 * How an offer's price is presented: as is, as a discount on an older price, or as a special offer
 * of the booking site.
 */
enum class OfferType {
    DEFAULT,
    DISCOUNT,
    SPECIAL_OFFER
}
