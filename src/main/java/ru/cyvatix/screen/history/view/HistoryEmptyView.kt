package ru.cyvatix.screen.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.bruimafia.officialtickets.R

/**
 * Shown instead of the history list while there is no search in the history: a card telling
 * that the searches made will be listed here.
 */
class HistoryEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.history_empty_view, this, true)
    }
}
