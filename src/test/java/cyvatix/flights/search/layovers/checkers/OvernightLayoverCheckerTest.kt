/*
 * Checks the overnight rule at its edges: the two-hour length limit, a stop across midnight, one
 * ending before the night, a daytime stop, and a list with one qualifying stop.
 */
package cyvatix.flights.search.layovers.checkers

import cyvatix.flights.search.layovers.Layover
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime

/** The overnight-transfer hint on a ticket: a layover of two whole hours or more that touches 02:00-05:59. */
class OvernightLayoverCheckerTest {

    private val checker = OvernightLayoverChecker()

    private fun layover(arrivalHour: Int, minutes: Long): Layover {
        val arrival = LocalDateTime.of(2030, 5, 10, arrivalHour, 0)
        // Departure is arrival plus the minutes, so layover(22, 480) leaves at 06:00 the next day.
        return Layover("AAA", arrival, "AAA", arrival.plusMinutes(minutes), "RU", false, false, emptyList())
    }

    @Test
    fun nightHoursAndLength() {
        assertTrue(checker.isOvernight(layover(3, 120)))
        assertFalse("shorter than two whole hours", checker.isOvernight(layover(3, 119)))
        assertTrue("spans the night", checker.isOvernight(layover(22, 8 * 60)))
        assertFalse("ends before the night", checker.isOvernight(layover(22, 3 * 60)))
        assertFalse("daytime", checker.isOvernight(layover(12, 5 * 60)))
        // Only the 01:00 stop counts; it lasts until 04:00.
        assertTrue(checker.hasOvernightStops(listOf(layover(12, 60), layover(1, 180))))
    }
}
