/*
 * Segment row inflated from a layout that holds departure, arrival and date blocks; a click on any
 * block is forwarded to one optional listener. Click handlers are attached in onAttachedToWindow,
 * so each attach sets them again and replaces the earlier ones on the same blocks. The handlers
 * read the listener field at click time, so it can be swapped, or cleared with null, at any point.
 */
package ru.cyvatix.screen.searchform.openjaw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.bruimafia.officialtickets.R

class OpenJawSegmentView : FrameLayout {

    private var listener: OpenJawSegmentViewListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, null) {
        LayoutInflater.from(context)
            .inflate(R.layout.open_jaw_search_segment_view, this, true)
    }

    /**
     * Runs after the constructor has inflated the layout, so the three blocks can be found by id.
     * The date block's id comes from the core module resources, while the other two come from this
     * module's.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<OpenJawSegmentBlockView>(R.id.arrivalView).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                listener?.onArrivalClicked()
            }
        })

        findViewById<OpenJawSegmentBlockView>(ru.cyvatix.core.R.id.dateView).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    listener?.onDateClicked()
                }
            },
        )

        findViewById<OpenJawSegmentBlockView>(R.id.departureView).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    listener?.onDepartureClicked()
                }
            },
        )
    }

    /**
     * Passing null detaches the owner, after which clicks on the blocks do nothing.
     */
    fun setSegmentViewListener(openJawSegmentViewListener: OpenJawSegmentViewListener?) {
        listener = openJawSegmentViewListener
    }

    /**
     * Each method corresponds to one block of the row.
     */
    interface OpenJawSegmentViewListener {

        fun onArrivalClicked()

        fun onDateClicked()

        fun onDepartureClicked()
    }
}
