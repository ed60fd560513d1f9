package com.calbelor.sdk.model

import com.calbelor.sdk.flags.RequestFlags

/**
 * requestFlags may be null; searchParams and both flags are always set.
 */
public data class SearchInitialData(
    val searchParams: SearchParams,
    val requestFlags: RequestFlags?,
    val liveSearchEnabled: Boolean,
    val isRepeatedSearch: Boolean,
)
