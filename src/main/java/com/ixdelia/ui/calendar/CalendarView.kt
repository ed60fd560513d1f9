/*
 * Hosts a calendar of months in a RecyclerView under a days-of-week header, reads its paddings and
 * cell height from XML attributes and pads the header so both line up. Scrolling drives two paths:
 * a listener that fades the header's background and elevation and reports whether the list can
 * scroll back up, and the stored scroll state that other code checks before rebinding. Rebinds
 * happen either at once through update(immediately = true) or as a Unit on updateEventStream for
 * subscribers. Selection changes rebind only the months whose days entered or left the selection
 * or the in-range set. calendarSettings must be assigned before either selection method is called.
 */
package com.ixdelia.ui.calendar

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.R.styleable
import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.LocalDate
import java.util.concurrent.atomic.AtomicInteger
import ru.cyvatix.core.R

internal class CalendarView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Reading this before it is assigned throws, so updateSelectedDates and
     * updateSelectedInRangeDates need it set first.
     */
    internal lateinit var calendarSettings: CalendarSettings

    /**
     * While null, update(immediately = true) and both selection methods leave the list untouched.
     */
    internal var monthsAdapter: CalendarAdapter? = null

    /**
     * A no-op by default, so reports made before setCanCalendarScrollListener is called are
     * dropped.
     */
    private var canCalendarScrollListener: (Boolean) -> Unit = { }

    /**
     * Pair is (x, y) of the last date or range selection, as written by SelectionCoordinatesRecorder.
     */
    internal var lastSelectedDateCoordinates: Pair<Int, Int> = 0 to 0

    internal var calendarPaddingStart: Int = 0
        private set

    internal var calendarPaddingEnd: Int = 0
        private set

    /**
     * Every assignment reapplies the list padding; an increase may also scroll the list.
     */
    var calendarPaddingBottom: Int = 0
        set(value) {
            val diffWithPrevious = value - field
            field = value
            updatePadding()

            // When the bottom padding grows, scroll the calendar so that the last selected date
            // is not hidden behind it.
            val dayCellHeight = lastSelectedDateCoordinates.second
            // Worked example: heightPixels 2000 and a recorded y of 800 give 2000 - 1000 = 1000,
            // so raising the padding from 900 to 1100 scrolls by 200. If no display is found, the
            // metrics stay 0 and any positive increase scrolls.
            if (diffWithPrevious > 0) {
                val metrics = DisplayMetrics()
                // From API 30 the context's own display is used; older levels take the window
                // manager's default display.
                val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.display
                } else {
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                }
                display?.getRealMetrics(metrics)
                val visibleFrameHeight = metrics.heightPixels - dayCellHeight * 1.25
                if (value > visibleFrameHeight) {
                    calendarRecyclerView.smoothScrollBy(0, diffWithPrevious)
                }
            }
        }

    internal var dayCellHeight: Int = 0
        private set

    /**
     * A relay never terminates, so deferred update requests cannot end the stream; subscribers
     * only get events sent after they subscribe.
     */
    internal val updateEventStream = PublishRelay.create<Unit>()

    /**
     * Cleared on detach, which disposes the held subscriptions but leaves the composite usable for
     * later additions.
     */
    internal val disposables: CompositeDisposable = CompositeDisposable()

    /** The selected dates as of the last [updateSelectedDates]. */
    private var selectedDates: Set<LocalDate> = emptySet()

    /** The dates between the ends of the selected range as of the last [updateSelectedInRangeDates]. */
    private var selectedInRangeDates: Set<LocalDate> = emptySet()

    /**
     * 1.Atomically gets calendar scroll state
     * 2.When scrollState is IDLE we update the adapter's content, thus updating calendar highlighting without scrolling
     */
    internal val currentScrollState: AtomicInteger = AtomicInteger(AbsListView.OnScrollListener.SCROLL_STATE_IDLE)

    /**
     * Looked up on every access rather than cached.
     */
    private val calendarRecyclerView get() = findViewById<RecyclerView>(R.id.calendarRecyclerView)

    private val daysOfWeekContainer get() = findViewById<LinearLayout>(R.id.daysOfWeekContainer)

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        private val transitionDrawable = ContextCompat.getDrawable(
            context, R.drawable.bg_calendar_day_of_week_transition
        ) as TransitionDrawable

        // Stays null until the first onScrolled, so the first pass sets the header look without
        // animation and always reports.
        private var savedScrollState: Boolean? = null

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // update() runs before newState is stored, so anything reading currentScrollState
            // synchronously during that call sees the previous state.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) update()

            currentScrollState.set(newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val canScrollUp = recyclerView.canScrollVertically(-1)

            // Only a change in canScrollUp gets past here; repeated scroll events in the same
            // direction return early.
            if (savedScrollState != null && savedScrollState == canScrollUp) return
            canCalendarScrollListener.invoke(canScrollUp)

            val transitionDuration = 250

            if (canScrollUp) {
                // A duration of 0 on the first pass jumps straight to the scrolled look.
                transitionDrawable.startTransition(if (savedScrollState == null) 0 else transitionDuration)
                daysOfWeekContainer.background = transitionDrawable

                daysOfWeekContainer.elevation = resources.getDimensionPixelSize(R.dimen.elevation_s).toFloat()
            } else {
                // The first pass resets instantly; later passes animate back over 250 ms.
                if (savedScrollState == null) transitionDrawable.resetTransition()
                else transitionDrawable.reverseTransition(250)
                daysOfWeekContainer.background = transitionDrawable

                daysOfWeekContainer.elevation = 0f
            }
            savedScrollState = canScrollUp
        }
    }

    /**
     * This block runs after the property initializers above, so onScrollListener exists and
     * lastSelectedDateCoordinates is still 0 to 0. Assigning calendarPaddingBottom here goes
     * through its setter.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_calendar, this, true)

        // Missing attributes read as 0. recycle releases the TypedArray, so it must come after the
        // last read.
        context.obtainStyledAttributes(attrs, styleable.CalendarView, 0, 0).apply {
            calendarPaddingStart = getDimensionPixelSize(styleable.CalendarView_calendarPaddingStart, 0)
            calendarPaddingEnd = getDimensionPixelSize(styleable.CalendarView_calendarPaddingEnd, 0)
            calendarPaddingBottom = getDimensionPixelSize(styleable.CalendarView_calendarPaddingBottom, 0)
            dayCellHeight = getDimensionPixelSize(styleable.CalendarView_dayCellHeight, 0)
            recycle()
        }

        // Add the calendar's horizontal padding to the days-of-week header so both stay aligned
        val currentStartPadding = daysOfWeekContainer.paddingStart
        val currentEndPadding = daysOfWeekContainer.paddingEnd
        daysOfWeekContainer.setPaddingRelative(
            currentStartPadding + calendarPaddingStart,
            daysOfWeekContainer.paddingTop,
            currentEndPadding + calendarPaddingEnd,
            daysOfWeekContainer.paddingBottom
        )
        updatePadding()

        calendarRecyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a single registration, since init has already added the listener.
        calendarRecyclerView.removeOnScrollListener(onScrollListener)
        calendarRecyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onDetachedFromWindow() {
        calendarRecyclerView.removeOnScrollListener(onScrollListener)
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            // Reports the current state on becoming visible, because onScrolled only reports
            // changes.
            canCalendarScrollListener(calendarRecyclerView?.canScrollVertically(-1) ?: false)
        }
    }

    /**
     * When immediate, the whole adapter is rebound now; otherwise a Unit is pushed to
     * updateEventStream for its subscribers.
     */
    fun update(immediately: Boolean = false) {
        if (immediately) {
            monthsAdapter?.notifyDataSetChanged()
        } else {
            updateEventStream.accept(Unit)
        }
    }

    /** Reports with true whenever the months can be scrolled back up, false once they cannot. */
    fun setCanCalendarScrollListener(listener: (Boolean) -> Unit) {
        canCalendarScrollListener = listener
    }

    /**
     * Takes the selector's selected dates and rebinds the months whose selected days changed
     * since the last call.
     */
    fun updateSelectedDates() {
        val current = calendarSettings.calendarDateSelector.selectedDates.toSet()
        // The symmetric difference of old and new: {1, 2} before and {2, 3} now give {1, 3}, so
        // unchanged days are not rebound.
        val changed = (current - selectedDates) + (selectedDates - current)
        selectedDates = current
        monthsAdapter?.updateMonthsOf(changed)
    }

    /**
     * Takes the days between the first and the last selected date and rebinds the months whose
     * in-range days changed since the last call.
     */
    fun updateSelectedInRangeDates() {
        val selected = calendarSettings.calendarDateSelector.selectedDates
        // With fewer than two selected dates there is no range, so any previous in-range days are
        // reported as changed and cleared.
        val current = if (selected.size < 2) {
            emptySet()
        } else {
            // The non-null assertions hold because this branch has at least two dates.
            val first = selected.minOrNull()!!
            val last = selected.maxOrNull()!!
            // Both ends are excluded: selected 3 and 6 give {4, 5}. If the minimum equals the
            // maximum, the sequence starts past it and the set is empty.
            generateSequence(first.plusDays(1)) { it.plusDays(1) }
                .takeWhile { it < last }
                .toSet()
        }
        val changed = (current - selectedInRangeDates) + (selectedInRangeDates - current)
        selectedInRangeDates = current
        monthsAdapter?.updateMonthsOf(changed)
    }

    /**
     * Keeps the current top padding and sets only start, end and bottom.
     */
    private fun updatePadding() {
        calendarRecyclerView.setPaddingRelative(
            calendarPaddingStart,
            calendarRecyclerView.paddingTop,
            calendarPaddingEnd,
            calendarPaddingBottom
        )
    }
}
