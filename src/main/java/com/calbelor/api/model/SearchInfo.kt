/*
 * Carries search metadata: id, timestamp, mode, gates, room types, and a results TTL plus an
 * optional map of TTLs keyed by integer.
 */
package com.calbelor.api.model

import com.ixdelia.utils.BuildInfo

data class SearchInfo(
    val searchId: String?,
    val searchTimestamp: Long,
    val searchMode: BuildInfo.HotelsSearchMode?,
    val abGroup: String?,
    val abName: String?,
    val gates: List<Gate>?,
    val roomTypes: Map<Int, RoomType>?,
    val resultsTtl: Int,
    val resultsTtlByGate: Map<Int, Int>?
)
