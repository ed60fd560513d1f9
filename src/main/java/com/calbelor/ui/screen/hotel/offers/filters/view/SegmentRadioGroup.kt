/*
 * A horizontal radio group that inflates one button per segment, maps each generated view id to
 * its segment, and emits that segment on a relay whenever its button becomes checked. Measuring
 * shrinks every label together until none is cut off.
 */
package com.calbelor.ui.screen.hotel.offers.filters.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class SegmentRadioGroup(
    context: Context,
    attrs: AttributeSet,
) : RadioGroup(context, attrs) {

    init {
        orientation = HORIZONTAL
        setOnCheckedChangeListener { _, id ->
            if (findViewById<RadioButton>(id) != null) {
                togglesStream.accept(items.getValue(id))
            }
        }
    }

    private val radioButtons: Sequence<RadioButton>
        get() = children.filterIsInstance<RadioButton>()

    private val items: MutableMap<Int, Segment> = mutableMapOf()
    val togglesStream: PublishRelay<Segment> = PublishRelay.create()

    // While any label is ellipsized, shrink all labels by one pixel and measure again.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A label counts as cut when its last line has ellipsized characters; a button without a
        // layout yet does not count.
        val ellipsized = children.filterIsInstance<RadioButton>()
            .count { button -> button.layout?.let { it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0 } ?: false } > 0
        if (ellipsized) {
            // All labels take the first button's size minus one pixel, e.g. 14px becomes 13px, so
            // they stay the same size.
            val textSize = radioButtons.first().textSize - 1
            if (textSize > 0) {
                radioButtons.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) }
                // measure runs onMeasure again, so shrinking repeats pixel by pixel until no label
                // is cut or the size would reach zero.
                measure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    fun setItems(segments: List<Segment>) {
        this.removeAllViews()
        segments.forEachIndexed { index, segment ->
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val segmentButton = layoutInflater.inflate(R.layout.hl_view_radio_button, this, false) as RadioButton
            segmentButton.text = segment.title
            val id = View.generateViewId()
            items[id] = segment
            segmentButton.id = id
            segmentButton.setBackgroundResource(
                when (index) {
                    0 -> R.drawable.hl_segment_start
                    segments.size - 1 -> R.drawable.hl_segment_end
                    else -> R.drawable.hl_segment_middle
                }
            )
            segmentButton.isChecked = segment.checked
            this.addView(segmentButton)
        }
    }

    data class Segment(
        val key: String,
        val title: String,
        val checked: Boolean,
    )
}
