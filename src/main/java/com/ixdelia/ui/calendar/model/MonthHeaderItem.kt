/*
 * Wraps a YearMonth as a month title whose equality, hash and text all come from that YearMonth
 * alone, so two headers for one month are interchangeable.
 */
package com.ixdelia.ui.calendar.model

import org.threeten.bp.YearMonth

/**
 * The title of one month.
 */
class MonthHeaderItem(val yearMonth: YearMonth) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthHeaderItem) return false

        if (yearMonth != other.yearMonth) return false

        return true
    }

    override fun hashCode(): Int {
        return yearMonth.hashCode()
    }

    override fun toString(): String {
        return "MonthHeaderItem(yearMonth=$yearMonth)"
    }

}
