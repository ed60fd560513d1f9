/*
 * Row with increase and decrease controls for the segment count. It keeps no count of its own and
 * forwards each click to a single registered listener. Clicks before a listener is set are dropped
 * by the null-safe call. Setting a listener again replaces the previous one.
 */
package ru.cyvatix.screen.searchform.openjaw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.bruimafia.officialtickets.R

class OpenJawSegmentCountView : LinearLayout {

    private var listener: OpenJawSegmentCountViewListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.open_jaw_search_segments_count_view, this, true)
        // Handlers are wired once in the constructor but read the listener field at click time, so
        // a listener set later still receives clicks.
        findViewById<TextView>(R.id.increaseSegments).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    listener?.onIncreaseSegmentsClicked()
                }
            },
        )

        findViewById<TextView>(R.id.decreaseSegments).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    listener?.onDecreaseSegmentsClicked()
                }
            },
        )
    }

    fun setOpenJawSegmentCountViewListener(listener: OpenJawSegmentCountViewListener) {
        this.listener = listener
    }

    /**
     * Implemented by the owner of the view; each method matches one of the two controls.
     */
    interface OpenJawSegmentCountViewListener {

        fun onIncreaseSegmentsClicked()

        fun onDecreaseSegmentsClicked()
    }
}
