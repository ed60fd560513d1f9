/*
 * Immutable holder of request fields; marker, section, func and badge are nullable.
 */
package com.calbelor.sdk.flags

data class RequestFlags(
    val marker: String?,
    val source: String,
    val section: String?,
    val func: String?,
    val badge: String?,
    val hls: String,
    val utmDetail: String
)
