/*
 * Identifies one week row by its first date plus the month it is shown under. Keeping month apart
 * from startDate lets one start date give two unequal rows, such as a week starting 29 March
 * listed under both March and April.
 */
package com.ixdelia.ui.calendar.model

import org.threeten.bp.LocalDate
import org.threeten.bp.Month

class WeekItem(val startDate: LocalDate,
               val month: Month
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekItem) return false

        if (startDate != other.startDate) return false
        if (month != other.month) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + month.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeekItem(startDate=$startDate, month=$month)"
    }

}
