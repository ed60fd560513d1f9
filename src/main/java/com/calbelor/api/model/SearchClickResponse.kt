package com.calbelor.api.model

/**
 * The answer to an offer click: the booking site's link, blank when the site gave none.
 */
data class SearchClickResponse(val deeplinkInfo: DeeplinkInfo) {

    data class DeeplinkInfo(
        val deeplink: String,
        val price: Double?,
        val gateName: String?,
        val officialWebsite: Boolean
    )
}
