/*
 * Custom tooltip that inflates view_tooltip into itself and fills its title and subtitle text
 * views when asked.
 */
package ru.cyvatix.screen.searching.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.bruimafia.officialtickets.R

class TooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, null, defStyleAttr) {
    init {
        // attachToRoot is true, so the inflated views become children of this view and the setters
        // below can find them by id.
        LayoutInflater.from(context).inflate(R.layout.view_tooltip, this, true) as TooltipView
    }

    fun setTooltipTitle(text: String) {
        findViewById<TextView>(R.id.tvTooltipTitle).text = text
    }

    fun setTooltipSubtitle(text: String) {
        findViewById<TextView>(R.id.tvTooltipSubtitle).text = text
    }
}
