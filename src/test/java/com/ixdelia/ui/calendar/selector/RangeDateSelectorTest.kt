/*
 * Drives RangeDateSelector directly, with no view. Each onDateSelect call pushes an action into a
 * PublishRelay, whose TestObserver records the emitted actions, and getDateState reports how a
 * given day is drawn.
 */
package com.ixdelia.ui.calendar.selector

import com.ixdelia.ui.calendar.CalendarViewAction
import com.ixdelia.ui.calendar.model.DateState
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.threetenabp.AndroidThreeTen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import ru.cyvatix.test.AppTestRunner

/** Picking a depart and return date on the search form's calendar. */
@RunWith(AppTestRunner::class)
class RangeDateSelectorTest {

    /**
     * Loads the time-zone data that threetenbp needs on Android before any test runs.
     */
    @Before
    fun timeZones() = AndroidThreeTen.init(RuntimeEnvironment.getApplication())

    private val day = { d: Int -> LocalDate.of(2030, 5, d) }

    @Test
    fun tapsCycleFromStartToEndToANewStart() {
        val actions = PublishRelay.create<CalendarViewAction>()
        val emitted = actions.test()
        val selector = RangeDateSelector(null, null, actions)

        selector.onDateSelect(day(10), 0, 0)
        // A date earlier than the current start replaces it instead of closing a range from 10
        // back to 8.
        selector.onDateSelect(day(8), 0, 1)
        assertEquals(day(8), selector.startDate)
        assertNull(selector.endDate)

        selector.onDateSelect(day(12), 1, 2)
        assertEquals(DateState.SELECTED_START, selector.getDateState(day(8)))
        assertEquals(DateState.RANGE_MIDDLE, selector.getDateState(day(10)))
        assertEquals(DateState.SELECTED_END, selector.getDateState(day(12)))
        assertEquals(DateState.DEFAULT, selector.getDateState(day(13)))

        // A tap after a complete range starts a new one from that date alone.
        selector.onDateSelect(day(15), 2, 0)
        assertEquals(listOf(day(15)), selector.selectedDates.toList())
        emitted.assertValueCount(4)
        // Four taps emit four actions. The third tap's action carries the range and the two
        // numbers passed with that tap.
        assertEquals(CalendarViewAction.OnRangeSelected(day(8), day(12), 1, 2, false), emitted.values()[2])
    }

    @Test
    fun endIsDroppedWithoutStartAndSameDayIsBoth() {
        val selector = RangeDateSelector(null, day(12), PublishRelay.create())
        assertNull(selector.endDate)
        selector.onDateSelect(day(3), 0, 0)
        // The same date tapped twice closes the range on itself.
        selector.onDateSelect(day(3), 0, 0)
        assertEquals(DateState.SELECTED_BOTH, selector.getDateState(day(3)))
    }
}
