package ru.cyvatix.screen.airportselector.autocompleteairport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * The header of the airport picker on tablets: a toolbar, a picture telling departure from
 * arrival, and the search field.
 */
class AutocompleteTabletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutocompleteView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(ru.bruimafia.officialtickets.R.layout.select_airport_tablet_header_view, this, true)
        setUpSearchField()
    }

    /** The departure or arrival picture shown in the header. */
    fun setBackgroundIconResource(@DrawableRes iconRes: Int) {
        findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.ivBackground).setImageResource(iconRes)
    }
}
