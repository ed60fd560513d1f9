/*
 * Stores a GdprState in a key-value store as a type marker under the given key, with progress and
 * result details under fixed keys of their own. Dates are kept as epoch milliseconds: set reads
 * the LocalDateTime as UTC and get converts back in the UTC zone, so a date comes back with the
 * same wall-clock time. get reads the marker first and picks which detail keys to read from it.
 */
package com.calbelor.core.profile.preferences.value

import com.calbelor.api.model.GdprState

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

class GdprStateValue(
    delegate: KeyValueDelegate,
    key: String,
    defaultValue: GdprState
) : TypedValue<GdprState>(delegate, key, defaultValue) {

    override fun get(): GdprState {
        // A missing marker reads as Initial, but any other unknown string throws an
        // IllegalArgumentException.
        return when (val type = delegate.getString(key, AUTH_STATE_INITIAL)) {
            AUTH_STATE_INITIAL -> GdprState.Initial
            AUTH_STATE_PROGRESS -> {
                // A missing date reads as 0, which turns into the epoch start at midnight UTC
                // rather than null.
                val dateMillis = delegate.getLong(AUTH_STATE_PROGRESS_DATE, 0L)
                // Clock.systemUTC().zone is UTC, which matches the ZoneOffset.UTC used in set; for
                // example 3600000 ms becomes 01:00 on the epoch day.
                val date = ZonedDateTime.ofInstant(Instant.ofEpochMilli(dateMillis), Clock.systemUTC().zone)
                    .toLocalDateTime()
                GdprState.Progress(date)
            }
            AUTH_STATE_RESULT -> {
                val id = delegate.getString(AUTH_STATE_RESULT_FILE_ID, "")
                val dateMillis = delegate.getLong(AUTH_STATE_RESULT_DATE, 0L)
                val date = ZonedDateTime.ofInstant(Instant.ofEpochMilli(dateMillis), Clock.systemUTC().zone)
                    .toLocalDateTime()
                GdprState.Result(fileId = id, date = date)
            }
            else -> throw IllegalArgumentException("Unknown auth state $type")
        }
    }

    override fun set(value: GdprState) {
        when (value) {
            is GdprState.Initial -> delegate.putString(key, AUTH_STATE_INITIAL)
            is GdprState.Progress -> {
                // A null date is stored as 0L, so after a round trip it comes back as the epoch
                // start, not null.
                delegate.putLong(AUTH_STATE_PROGRESS_DATE, value.date?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: 0L)
                delegate.putString(key, AUTH_STATE_PROGRESS)
            }
            is GdprState.Result -> {
                delegate.putString(AUTH_STATE_RESULT_FILE_ID, value.fileId)
                delegate.putLong(AUTH_STATE_RESULT_DATE, value.date?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: 0L)
                // As in the progress case, the marker is written after the fields it refers to.
                delegate.putString(key, AUTH_STATE_RESULT)
            }
        }
    }

    companion object {
        private const val AUTH_STATE_INITIAL = ".AUTH_STATE_INITIAL"
        private const val AUTH_STATE_PROGRESS = ".AUTH_STATE_PROGRESS"
        private const val AUTH_STATE_PROGRESS_DATE = ".AUTH_STATE_PROGRESS_DATE"
        private const val AUTH_STATE_RESULT = ".AUTH_STATE_RESULT"
        private const val AUTH_STATE_RESULT_FILE_ID = ".AUTH_STATE_RESULT_FILE_ID"
        private const val AUTH_STATE_RESULT_DATE = ".AUTH_STATE_RESULT_DATE"
    }
}
