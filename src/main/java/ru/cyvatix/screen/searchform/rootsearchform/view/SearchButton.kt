/*
 * Inflates the search button layout into itself, sets its shadow background and builds its
 * accessibility description by placing the search text into a button format string.
 */
package ru.cyvatix.screen.searchform.rootsearchform.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.bruimafia.officialtickets.R

class SearchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot set to true, the layout's views are added directly to this
        // ConstraintLayout.
        inflater.inflate(R.layout.search_button_layout, this, true)
        setBackgroundResource(ru.cyvatix.core.R.drawable.search_button_shadow)
        contentDescription = resources.getString(
            ru.cyvatix.core.R.string.tb_button_format,
            resources.getString(ru.cyvatix.core.R.string.search_btn_text)
        )
    }
}
