/*
 * One block of a segment row, typed as departure, arrival or date from an XML attribute. The type
 * picks the icon once at construction and the spoken label on every setData call. setData fills
 * two text lines and switches between showing the icon and showing the text. The constructor ends
 * with setData(null, null), so a new block starts with its icon visible and a select prompt as its
 * description.
 */
package ru.cyvatix.screen.searchform.openjaw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ru.cyvatix.base.R.styleable
import ru.bruimafia.officialtickets.R

class OpenJawSegmentBlockView : RelativeLayout {

    enum class BlockType {
        DEPARTURE, ARRIVAL, DATE
    }

    /**
     * Set only from the XML attribute in the constructor; it stays DEPARTURE if the attribute is
     * absent or holds any value other than 0, 1 or 2.
     */
    var blockType = BlockType.DEPARTURE
        private set

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a =
            context.obtainStyledAttributes(attrs, styleable.OpenJawSegmentBlockView, 0, 0)
        // Attribute 0 of the styleable is read as an int: 0 is departure, 1 arrival and 2 date.
        when (a.getInt(0, 0)) {
            0 -> blockType = OpenJawSegmentBlockView.BlockType.DEPARTURE
            1 -> blockType = OpenJawSegmentBlockView.BlockType.ARRIVAL
            2 -> blockType = OpenJawSegmentBlockView.BlockType.DATE
        }
        a.recycle()

        // Inflation comes after blockType is resolved, because the icon choice just below needs
        // both the type and the inflated ivIcon.
        LayoutInflater.from(context)
            .inflate(R.layout.open_jaw_segment_block_view, this, true)

        if (blockType == BlockType.DEPARTURE || blockType == BlockType.ARRIVAL) {
            findViewById<ImageView>(ru.cyvatix.core.R.id.ivIcon).setImageResource(ru.cyvatix.core.R.drawable.ic_open_jaw_location)
        } else {
            findViewById<ImageView>(ru.cyvatix.core.R.id.ivIcon).setImageResource(ru.cyvatix.core.R.drawable.ic_open_jaw_calendar)
        }
        setData(null, null)
    }

    /**
     * Shows the icon or the text layout, never both. True hides the icon and shows the text; false
     * does the reverse. INVISIBLE keeps each view's space, so the block's size does not change.
     */
    fun changeVisibility(visible: Boolean) {
        if (visible) {
            findViewById<ImageView>(ru.cyvatix.core.R.id.ivIcon).visibility = INVISIBLE
            findViewById<LinearLayout>(R.id.textInfoLayout).visibility = VISIBLE
        } else {
            findViewById<ImageView>(ru.cyvatix.core.R.id.ivIcon).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.textInfoLayout).visibility = INVISIBLE
        }
    }

    fun setData(top: String?, bottom: String?) {
        findViewById<TextView>(R.id.tvTop).text = top
        findViewById<TextView>(R.id.tvBottom).text = bottom
        // The text shows when at least one line is non-null; only when both are null does the icon
        // come back.
        if (top == null && bottom == null) {
            changeVisibility(false)
        } else {
            changeVisibility(true)
        }

        val place = when (blockType) {
            OpenJawSegmentBlockView.BlockType.DEPARTURE -> resources.getString(ru.cyvatix.core.R.string.talk_back_departure)
            OpenJawSegmentBlockView.BlockType.ARRIVAL -> resources.getString(ru.cyvatix.core.R.string.talk_back_arrival)
            OpenJawSegmentBlockView.BlockType.DATE -> resources.getString(ru.cyvatix.core.R.string.talk_back_date)
        }
        val pretext = place
        val stringBuilder = StringBuilder(pretext)
        // Builds the accessibility description. With top "A" and bottom "B" it becomes "<label>. A
        // B". If either line is null, the select prompt follows the label instead.
        if (top != null && bottom != null) {
            stringBuilder.append(". $top $bottom")
        } else {
            stringBuilder.append(". ${resources.getString(ru.cyvatix.core.R.string.talk_back_select)}")
        }
        contentDescription = stringBuilder.toString()
    }
}
