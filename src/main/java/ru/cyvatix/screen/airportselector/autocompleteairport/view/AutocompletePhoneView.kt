package ru.cyvatix.screen.airportselector.autocompleteairport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

/**
 * The search field of the pickers on phones: a search icon, the text field and a clear button.
 */
class AutocompletePhoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutocompleteView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(ru.bruimafia.officialtickets.R.layout.view_autocomplete_phone, this, true)
        setUpSearchField()
    }
}
