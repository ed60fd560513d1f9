package com.ixdelia.ui.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ru.cyvatix.core.R

class DayTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    /**
     * Holds an attribute id that is merged into the drawable state, not a colour or drawable.
     */
    var state: Int = R.attr.cdv_state_disabled

    set(value) {
        field = value
        // we must call this method whenever we want our view to update its
        // drawable
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so the custom state fits when merged.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        TextView.mergeDrawableStates(drawableState, intArrayOf(state))
        return drawableState
    }
}
