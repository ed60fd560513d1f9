/*
 * Shows a horizontal, centre-snapping strip of schedule cards and keeps the selected card centred.
 * Clicks from the adapter go to itemClickListener, which can be set or replaced at any time
 * because the adapter's lambda reads it on each click. A resize re-centres on the adapter's
 * selectedPosition.
 */
package cyvatix.flights.search.ticket.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.search.ticket.presentation.widget.schedule.FlightsScheduleAdapter
import cyvatix.flights.search.ticket.presentation.widget.schedule.FlightsScheduleItemDecoration
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import ru.cyvatix.core.R

class FlightsScheduleView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    var itemClickListener: ((String) -> Unit)? = null
    val itemWidth = resources.getDimensionPixelSize(R.dimen.ticket_schedule_item_width)
    val scheduleAdapter = FlightsScheduleAdapter { itemClickListener?.invoke(it) }

    init {
        clipChildren = false
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = scheduleAdapter
        setHasFixedSize(true)
        addItemDecoration(FlightsScheduleItemDecoration(context))

        GravitySnapHelper(Gravity.CENTER).attachToRecyclerView(this)
    }

    /**
     * The offset puts the card's leading edge at half the inner width minus half a card. For
     * example, width 400, no padding and itemWidth 100 give offset 150, so the card spans
     * 150..250.
     */
    fun centerScrollToPosition(position: Int) {
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            position,
            ((width - paddingStart - paddingEnd) / 2 - itemWidth / 2),
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerScrollToPosition(scheduleAdapter.selectedPosition)
    }
}
