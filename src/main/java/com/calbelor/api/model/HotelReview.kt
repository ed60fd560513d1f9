/*
 * Immutable review record in which gate and rating are the only non-null values, so the date and
 * every text may be absent.
 */
package com.calbelor.api.model

import org.threeten.bp.LocalDate

data class HotelReview(
    @JvmField val authorName: String?,
    @JvmField val date: LocalDate?,
    @JvmField val gate: Gate,
    @JvmField val rating: Float,
    @JvmField val text: String?,
    @JvmField val textNegative: String?,
    @JvmField val textPositive: String?,
    @JvmField val url: String?
) {

    /**
     * Nested type, so outside code refers to it as HotelReview.Gate.
     */
    data class Gate(
        @JvmField val id: Int,
        @JvmField val name: String?,
        @JvmField val link: String?
    )
}
