/*
 * Statistics event sent after a flag fetch, holding the evaluation request and its response, which
 * may be null, routed to Snowplow as fetch/flags.
 */
package cyvatix.common.flagr.data.repository

import cyvatix.common.flagr.data.api.model.EvaluateRequestDto
import cyvatix.common.flagr.data.api.model.EvaluateResponseDto
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.TrackingSystemData

data class FetchFlagsEvent(
    val request: EvaluateRequestDto,
    val responseDto: EvaluateResponseDto?
) : StatisticsEvent(TrackingSystemData.Snowplow("fetch", "flags", null))
