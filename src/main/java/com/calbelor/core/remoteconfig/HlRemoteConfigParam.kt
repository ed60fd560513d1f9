package com.calbelor.core.remoteconfig

import cyvatix.common.remoteconfig.RemoteConfigParam

/**
 * Remote switches of the hotels part. Each default keeps the type its getter reads: a Boolean for
 * getBoolean, a number for getLong, a String for getString.
 */
enum class HlRemoteConfigParam(override val key: String, override val defaultValue: Any) : RemoteConfigParam {
    A_B_LIVE_SEARCH("hotels_live_search", false),
    A_B_LIVE_SEARCH_THRESHOLD("hotels_live_search_threshold", 0L),
    HOTELS_BED_TYPES("hotels_bed_types", "disabled"),
    REVIEW_DIALOG("hotels_review_dialog", "off"),
    REVIEW_CONTROL("hotels_review_control", "buttons"),
    REVIEW_EMOJI("hotels_review_emoji", "stars"),
    REVIEW_CONFIRM("hotels_review_confirm", false),
    HOTEL_BANNER("hotels_hotel_banner", "")
}
