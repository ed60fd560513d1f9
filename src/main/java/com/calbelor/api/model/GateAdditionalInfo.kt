/*
 * Immutable holder of an id and four string lists, each exposed to Java as a plain field.
 */
package com.calbelor.api.model

data class GateAdditionalInfo(
    @JvmField val id: Int,
    @JvmField val confirmationRegexps: List<String>,
    @JvmField val bookingJs: List<String>,
    @JvmField val reviewsJs: List<String>,
    @JvmField val roomSelectJs: List<String>
)
