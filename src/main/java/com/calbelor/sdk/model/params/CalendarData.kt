/*
 * Holds a stay's check-in and check-out dates and a night count. Before counting, it replaces
 * unusable input with today and the next day. equals and hashCode compare only these three stored
 * values.
 */
package com.calbelor.sdk.model.params

import cyvatix.common.date.DateUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class CalendarData {
    val checkIn: LocalDate
    val checkOut: LocalDate
    val nightsCount: Int

    constructor() {
        checkIn = LocalDate.now()
        checkOut = LocalDate.now().plusDays(1)
        // Unlike the other constructor, this one does no validation; the count here is 1.
        nightsCount = Math.abs(checkIn.until(checkOut, ChronoUnit.DAYS).toInt())
    }

    constructor(
        checkIn: LocalDate,
        checkOut: LocalDate,
        createdTimestamp: Long = System.currentTimeMillis(),
    ) {
        val now = LocalDate.now()
        val today = DateUtils.actualToday()
        val datesNights = DateUtils.daysBetween(checkIn, checkOut, false)

        // Past, too long, empty or stale "today" dates fall back to today/tomorrow
        val invalid = checkIn.isBefore(today) ||
            datesNights > 31 || (
            checkIn == today &&
                today.isBefore(now) &&
                (System.currentTimeMillis() - createdTimestamp) > TIMEOUT_FOR_SHOWING_PREVIOUS_DATE_IN_MLS
            ) ||
            datesNights == 0

        // The fallback uses LocalDate.now() and DateUtils.tomorrow(), not the actualToday value
        // checked above.
        if (invalid) {
            this.checkIn = LocalDate.now()
            this.checkOut = DateUtils.tomorrow()
        } else {
            this.checkIn = checkIn
            this.checkOut = checkOut
        }
        // Computed from the stored fields, so nightsCount always matches whichever pair was kept.
        nightsCount = DateUtils.daysBetween(this.checkIn, this.checkOut, false)
    }

    companion object {
        @JvmField
        val TIMEOUT_FOR_SHOWING_PREVIOUS_DATE_IN_MLS = TimeUnit.HOURS.toMillis(3)
    }

    /**
     * createdTimestamp isn't stored, so instances created at different times are equal whenever
     * they end up with the same dates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarData) return false

        if (checkIn != other.checkIn) return false
        if (checkOut != other.checkOut) return false
        if (nightsCount != other.nightsCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = checkIn.hashCode()
        result = 31 * result + checkOut.hashCode()
        result = 31 * result + nightsCount
        return result
    }
}
