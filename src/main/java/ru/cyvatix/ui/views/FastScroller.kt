/*
 * Inflates a bubble and a handle, follows one attached list through a scroll listener, and turns
 * touches on the handle's column into list positions. Touches and list scrolling both go through
 * setHandlePosition, which places the handle and the bubble by a 0..1 share of the view's height.
 * setRecyclerView must be called before dragging can scroll anything.
 */
package ru.cyvatix.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.bruimafia.officialtickets.R

/**
 * A fast-scroll handle beside a list: dragging it scrolls the list to the same share of its
 * length, and while dragging a bubble shows the text the adapter gives for the row reached (when
 * the adapter is a [BubbleTextGetter], e.g. the first letter of a name). The handle follows the
 * list's own scrolling.
 */
class FastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Gives the text shown in the bubble for the row at a position. */
    interface BubbleTextGetter {
        fun getTextToShowInBubble(pos: Int): String
    }

    private val bubble: TextView
    private val handle: ImageView
    private var recyclerView: RecyclerView? = null

    init {
        orientation = HORIZONTAL
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.recycler_view_fast_scroller, this, true)
        bubble = findViewById(R.id.fastscroller_bubble)
        handle = findViewById(R.id.fastscroller_handle)
        bubble.visibility = View.INVISIBLE
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // While the handle is being dragged, the list's scroll events must not move it back.
            if (handle.isSelected) return
            val offset = recyclerView.computeVerticalScrollOffset()
            // This is the scrollable distance. For range 2000 and extent 500, offset 750 gives a
            // share of 0.5; a list that fits on screen has range 0 and puts the handle at the top.
            val range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
            setHandlePosition(if (range > 0) offset.toFloat() / range else 0f)
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        // Detaches from any previous list, so only one list moves the handle.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touches left of the handle's column are not consumed, so they go on to the
                // parent.
                if (event.x < handle.x - handle.paddingLeft) return false
                handle.isSelected = true
                bubble.visibility = View.VISIBLE
                scrollTo(event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                scrollTo(event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handle.isSelected = false
                bubble.visibility = View.INVISIBLE
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun scrollTo(y: Float) {
        val proportion = (y / height).coerceIn(0f, 1f)
        setHandlePosition(proportion)
        val recyclerView = recyclerView ?: return
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount == 0) return
        // Share to row: with height 1000, y 250 gives 0.25, and with 101 items that is position
        // 25. The last row is reached only at the very bottom.
        val position = (proportion * (itemCount - 1)).toInt().coerceIn(0, itemCount - 1)
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            ?: recyclerView.scrollToPosition(position)
        (recyclerView.adapter as? BubbleTextGetter)?.let { bubble.text = it.getTextToShowInBubble(position) }
    }

    private fun setHandlePosition(proportion: Float) {
        val handleHeight = handle.height
        // Handle top within the free height: a view of 1000 and a handle of 100 at share 0.25 give
        // 225. The bound is clamped to 0 when the handle is taller than the view.
        val handleY = ((height - handleHeight) * proportion).coerceIn(0f, (height - handleHeight).toFloat().coerceAtLeast(0f))
        handle.y = handleY
        // The bubble's bottom sits at the handle's middle, never above the top of the view.
        bubble.y = (handleY + handleHeight / 2f - bubble.height).coerceAtLeast(0f)
    }
}
