/*
 * Inflates the departure and return date views and forwards their clicks, and the removal of the
 * return date, to listener, which is set by the owner. The handlers look up listener only when
 * they fire.
 */
package ru.cyvatix.screen.searchform.rootsearchform.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cyvatix.common.ui.util.onSafeClick
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchDateView
import ru.bruimafia.officialtickets.R

class SearchDateViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * It must be assigned before the first click, or reading the lateinit field throws.
     */
    lateinit var listener: ReturnSearchViewCallback

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.search_date_view, this, true)
        findViewById<SimpleSearchDateView>(R.id.departureDateView).onSafeClick { listener.onDepartureClicked() }
        // The same return view serves two actions: removeReturnListener clears the return date,
        // and its safe click opens the return date.
        findViewById<SimpleSearchDateView>(R.id.returnDateView).removeReturnListener = { listener.onRemoveReturnClicked() }
        findViewById<SimpleSearchDateView>(R.id.returnDateView).onSafeClick { listener.onReturnClicked() }
    }

    interface ReturnSearchViewCallback {
        fun onDepartureClicked()
        fun onReturnClicked()
        fun onRemoveReturnClicked()
    }
}
