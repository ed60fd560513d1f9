/*
 * Converts an activity report container into a GdprState by switching on the report's state
 * string. Processing and processed reports also carry their creation time, which is converted from
 * epoch seconds to a local date-time in the device's default zone.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.GdprState
import com.calbelor.api.proto.ActivityReportContainer
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

internal object AccountReportMapper {

    fun map(container: ActivityReportContainer): GdprState {
        return when (container.activityReport.state) {
            "waiting" -> {
                GdprState.Initial
            }
            "processing" -> {
                val creationDate = container.activityReport.creationTimestamp.toDateTime()
                GdprState.Progress(creationDate)
            }
            "processed" -> {
                val creationDate = container.activityReport.creationTimestamp.toDateTime()
                GdprState.Result(container.activityReport.fileId, creationDate)
            }
            else -> {
                // Any other state string, including a known one in different case, makes the whole
                // mapping throw rather than fall back to a default state.
                throw java.lang.IllegalArgumentException("unknown report state ${container.activityReport.state}")
            }
        }
    }

    private fun Long.toDateTime(): LocalDateTime =
        ZonedDateTime
            .ofInstant(Instant.ofEpochSecond(this), ZoneId.systemDefault())
            .toLocalDateTime()
}
