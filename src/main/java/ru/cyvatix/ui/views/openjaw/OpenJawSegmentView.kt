package ru.cyvatix.ui.views.openjaw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.bruimafia.officialtickets.R

/**
 * One segment of a complex (open jaw) route: its departure, arrival and date blocks, one under
 * another.
 */
class OpenJawSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.open_jaw_segment, this, true)
    }
}
