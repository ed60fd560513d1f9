/*
 * Models one calendar day cell: its date, enable state, visibility, place within its week row and
 * the selector that owns selection. isEnabled is true only for ENABLED, while isSelectable also
 * admits YESTERDAY depending on the current clock, so its value can change between calls on the
 * same item.
 */
package com.ixdelia.ui.calendar.model

import com.ixdelia.ui.calendar.selector.CalendarDateSelector
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * One calendar cell.
 */
class DayItem(val date: LocalDate,
              val enableState: DayItem.EnableState,
              val isVisible: Boolean,
              val positionInWeek: PositionInWeek,
              val dateSelector: CalendarDateSelector) : BaseCalendarDayModel {

    enum class EnableState {
        DISABLED,
        /**
         * Example for isSelectable: at 01:00 on the 5th in a UTC+2 zone, the GMT-12 date is still
         * the 4th, so a YESTERDAY cell is selectable at that moment.
         */
        YESTERDAY,
        ENABLED
    }

    enum class PositionInWeek {
        START,
        MIDDLE,
        END,
        SINGLE
    }

    val isEnabled: Boolean get() = enableState == EnableState.ENABLED

    // Yesterday stays selectable while the local date differs from the date at GMT-12
    val isSelectable: Boolean
        get() = isEnabled || (enableState == EnableState.YESTERDAY &&
                ZonedDateTime.now().let { now ->
                    now.toLocalDate() != now.withZoneSameInstant(ZoneId.of("GMT-12")).toLocalDate()
                })

    /**
     * Compares all five constructor values; dateSelector uses its own equals, which neither shown
     * selector overrides, so items built with separate selector instances are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DayItem) return false

        if (date != other.date) return false
        if (enableState != other.enableState) return false
        if (isVisible != other.isVisible) return false
        if (positionInWeek != other.positionInWeek) return false
        if (dateSelector != other.dateSelector) return false

        return true
    }

    /**
     * Hashes the same five values that equals compares, with the usual 31 multiplier, so equal
     * items hash equally.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + enableState.hashCode()
        result = 31 * result + (if (isVisible) 1 else 0)
        result = 31 * result + positionInWeek.hashCode()
        result = 31 * result + dateSelector.hashCode()
        return result
    }

    override fun toString(): String {
        return "DayItem(date=$date, enableState=$enableState, isVisible=$isVisible, positionInWeek=$positionInWeek, dateSelector=$dateSelector)"
    }

}
