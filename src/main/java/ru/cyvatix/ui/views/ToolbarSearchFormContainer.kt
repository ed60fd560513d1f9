/*
 * A size-limited frame container that, once inflation finishes, looks up its child SearchFormView
 * by id and turns on that child's overlay mode.
 */
package ru.cyvatix.ui.views

import android.content.Context
import android.util.AttributeSet
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchFormView
import ru.bruimafia.officialtickets.R

class ToolbarSearchFormContainer(context: Context, attrs: AttributeSet) : LimitedSizeFrameLayout(context, attrs) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        val searchFormView = findViewById<SearchFormView>(R.id.searchFormView)
        searchFormView.setOverlay(true)
    }
}
