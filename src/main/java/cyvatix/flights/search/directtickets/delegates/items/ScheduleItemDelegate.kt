/*
 * Shows schedule tickets as rows that pair a carrier header with a horizontally scrolling board of
 * times. Each ViewHolder sets up its nested board once, when it is built: a shared view pool, a
 * horizontal layout manager, start snapping, dividers and edge gradients that change with
 * scrolling. It also routes touches so the board scrolls while taps still click the row.
 * onBindViewHolder gives the board a new adapter of the item's non-null schedule entries,
 * refreshes the gradients, sets the click callback and picks the background from the position
 * lambda.
 */
package cyvatix.flights.search.directtickets.delegates.items

import android.content.Context
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.widget.multicarrierlogo.MultiCarrierLogoView
import cyvatix.flights.search.directtickets.DirectTicketsViewModel.ItemViewModel
import cyvatix.flights.search.directtickets.adapters.ScheduleBoardAdapter
import cyvatix.flights.search.directtickets.listener.OnDirectTicketsItemClickListener

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.bruimafia.officialtickets.R

/**
 * recycledViewPool is handed to every nested board, so boards in different rows reuse one
 * another's cells; shouldRoundBottomCorners is asked with the holder's adapter position.
 */
class ScheduleItemDelegate(
    private val listener: OnDirectTicketsItemClickListener,
    private val shouldRoundBottomCorners: (position: Int) -> Boolean,
    private val recycledViewPool: RecyclerView.RecycledViewPool
) : AbsListItemAdapterDelegate<ItemViewModel.ScheduleItemViewModel, ItemViewModel, ScheduleItemDelegate.ViewHolder>() {

    override fun isForViewType(item: ItemViewModel, items: List<ItemViewModel>, position: Int): Boolean =
        item is ItemViewModel.ScheduleItemViewModel

    override fun onBindViewHolder(
        item: ItemViewModel.ScheduleItemViewModel,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        val roundBottomCorners = shouldRoundBottomCorners(holder.adapterPosition)

        with(holder.containerView) {
            findViewById<MultiCarrierLogoView>(R.id.carrierLogo).setData(item.carrierLogos.orEmpty())
            findViewById<TextView>(R.id.carrierAlias).text = item.title
            findViewById<TextView>(ru.cyvatix.core.R.id.price).text = item.price

            // Both date labels depend on returnDate, so a ticket without a return date also hides
            // its departure date. Visibility is set on every bind because a recycled row keeps its
            // old state.
            findViewById<TextView>(R.id.departureDate).visibility =
                if (item.returnDate != null) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.departureDate).text = item.departureDate

            findViewById<TextView>(R.id.returnDate).visibility =
                if (item.returnDate != null) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.returnDate).text = item.returnDate

            // A fresh adapter is built on each bind. Null entries are dropped, and a null schedule
            // gives an empty board.
            findViewById<RecyclerView>(R.id.scheduleRecycler).let { scheduleRecyclerView ->
                scheduleRecyclerView.adapter = ScheduleBoardAdapter(item.schedule.orEmpty().filterNotNull())
                // The prefetch count comes from the unfiltered list size, or 0 when the schedule
                // is null.
                holder.layoutManager.initialPrefetchItemCount = item.schedule?.size ?: 0
            }
            // Gradients are recomputed on bind as well as on scroll, so a recycled row does not
            // keep the previous item's fade.
            holder.updateGradients()

            findViewById<View>(R.id.clickSpace).setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        holder.listener.onDirectTicketsScheduleItemClicked(
                            item.ticketSign,
                            holder.adapterPosition,
                            item is ItemViewModel.DifferentCarriersItemViewModel
                        )
                    }
                }
            )

            // Both branches set a background, so a recycled row never keeps the other variant's
            // drawable.
            if (roundBottomCorners) {
                findViewById<View>(R.id.clickSpace)
                    .setBackgroundResource(R.drawable.bg_selectable_rounded_bottom_corners)
            } else {
                findViewById<View>(R.id.clickSpace).setBackgroundResource(
                    TypedValue().apply {
                        findViewById<View>(R.id.clickSpace).context.theme
                            .resolveAttribute(android.R.attr.selectableItemBackground, this, true)
                    }.resourceId
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_schedule, parent, false)
        return ViewHolder(view, listener, recycledViewPool)
    }

    class ViewHolder(
        val containerView: View,
        val listener: OnDirectTicketsItemClickListener,
        private val recycledViewPool: RecyclerView.RecycledViewPool
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * Each gradient width is a third of an indent dimension. It is the scroll distance over
         * which the fade goes from clear to full; with a 48 px indent, the width is 16, and an
         * offset of 8 gives alpha 0.5.
         */
        private val startGradientWidth =
            itemView.resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.indent_xxl) / 3f

        private val endGradientWidth =
            itemView.resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.indent_5xl) / 3f

        /**
         * This is kept as a field so that bind can set initialPrefetchItemCount on the board's
         * layout manager.
         */
        val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        init {
            with(containerView) {
                findViewById<RecyclerView>(R.id.scheduleRecycler).apply {
                    setRecycledViewPool(recycledViewPool)
                }

                findViewById<RecyclerView>(R.id.scheduleRecycler).apply {
                    layoutManager = this@ViewHolder.layoutManager
                }.also { scheduleRecyclerView ->
                    scheduleRecyclerView.setHasFixedSize(true)

                    // After a fling, the board settles with a cell aligned to its start edge.
                    GravitySnapHelper(Gravity.START)
                        .attachToRecyclerView(scheduleRecyclerView)

                    scheduleRecyclerView.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                updateGradients()
                            }
                        }
                    )

                    // The custom divider is applied only when the drawable resolves; otherwise the
                    // decoration keeps its default divider.
                    DividerItemDecoration(itemView.context, RecyclerView.HORIZONTAL).also {
                        ContextCompat.getDrawable(itemView.context, R.drawable.divider_direct_tickets_schedule)?.let { drawable ->
                            it.setDrawable(drawable)
                        }

                        scheduleRecyclerView.addItemDecoration(it)
                    }
                }

                // Touches over the schedule are forwarded to the recycler so it stays scrollable under the click space
                findViewById<View>(R.id.clickSpace).setOnTouchListener(
                    object : View.OnTouchListener {
                        // The event is consumed only when it falls inside the recycler's bounds,
                        // the recycler handled it and it is not ACTION_UP. An ACTION_UP therefore
                        // returns false, so clickSpace still processes the release.
                        override fun onTouch(v: View, ev: MotionEvent): Boolean {
                            val isTouchInRecyclerViewArea = findViewById<RecyclerView>(R.id.scheduleRecycler).let {
                                it.left <= ev.x.toInt() &&
                                    it.right >= ev.x.toInt() &&
                                    it.top <= ev.y.toInt() &&
                                    it.bottom >= ev.y.toInt()
                            }

                            return isTouchInRecyclerViewArea &&
                                findViewById<RecyclerView>(R.id.scheduleRecycler).dispatchTouchEvent(ev) &&
                                ev.action != MotionEvent.ACTION_UP
                        }
                    }
                )

                // Taps on the board become clicks on the row. Briefly toggling isPressed shows the
                // pressed feedback, and performClick runs the listener set in bind. Returning
                // false leaves the tap unconsumed.
                val gestureDetector = GestureDetector(
                    itemView.context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onSingleTapUp(ev: MotionEvent): Boolean {
                            with(findViewById<View>(R.id.clickSpace)) {
                                isPressed = true
                                isPressed = false
                                performClick()
                            }
                            return false
                        }
                    }
                )

                // The detector's result is returned; while it is false, the recycler also handles
                // the event and keeps scrolling.
                findViewById<RecyclerView>(R.id.scheduleRecycler).setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                }
            }
        }

        /**
         * The start alpha is the scroll offset over startGradientWidth. The end alpha is the
         * distance still left to scroll over endGradientWidth. For example, with a range of 1000,
         * paddingEnd 20, width 300 and offset 690, the remaining distance is 1020 − 990 = 30; with
         * a width of 40, the end alpha is 0.75.
         */
        fun updateGradients() {
            val scrollOffset = containerView.findViewById<RecyclerView>(R.id.scheduleRecycler)
                .computeHorizontalScrollOffset()
            containerView.findViewById<View>(R.id.startGradient).alpha =
                scrollOffset / startGradientWidth

            val scrollEnd = scrollOffset + containerView.findViewById<RecyclerView>(R.id.scheduleRecycler).width
            val scrollDestinationEnd = containerView.findViewById<RecyclerView>(R.id.scheduleRecycler).computeHorizontalScrollRange() +
                containerView.findViewById<RecyclerView>(R.id.scheduleRecycler).paddingEnd

            containerView.findViewById<View>(R.id.endGradient).alpha =
                (scrollDestinationEnd - scrollEnd) / endGradientWidth
        }
    }
}
