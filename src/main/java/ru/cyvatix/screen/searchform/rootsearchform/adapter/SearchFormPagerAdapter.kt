/*
 * Supplies the three pages of the search form pager: the search history, the simple form and the
 * multi-city (open-jaw) form. ViewStatePagerAdapter asks createView for a position, and the built
 * view is also stored in pages so other code can reach it by its tab position. getPageTitle gives
 * each tab a string resource. The shared component, the Callback and the pass click listener are
 * handed only to the pages that use them.
 */
package ru.cyvatix.screen.searchform.rootsearchform.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ru.cyvatix.core.R
import ru.cyvatix.screen.history.view.HistoryView
import ru.cyvatix.screen.searchform.openjaw.view.OpenJawParams
import ru.cyvatix.screen.searchform.openjaw.view.OpenJawView
import ru.cyvatix.screen.searchform.rootsearchform.di.SearchFormViewComponent
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchView
import ru.cyvatix.ui.views.pageradapter.ViewStatePagerAdapter

class SearchFormPagerAdapter(
    private val context: Context,
    val component: SearchFormViewComponent,
    private val centerAdapterViews: Boolean,
    private val numberOfOpenJawSegments: Int,
    private val callback: Callback,
    private val passClickedListener: () -> Unit
) : ViewStatePagerAdapter() {

     /**
      * Indexed by tab position; an entry is null until createView has built that page.
      */
     var pages: Array<View?> = arrayOfNulls(TAB_COUNT)

    override fun getCount(): Int = TAB_COUNT

    /**
     * The search history, the simple form and the multi-city form; each built page is kept in
     * [pages] under its position.
     */
    override fun createView(container: ViewGroup, position: Int): View {
        // Any position other than 0 and 1 falls through to the open-jaw page, so position 2 has no
        // constant of its own.
        val page: View = when (position) {
            TAB_POS_HISTORY -> HistoryView(context, null).also { it.callback = callback }
            TAB_POS_SIMPLE -> SimpleSearchView(context, component, centerAdapterViews, passClickedListener)
            else -> OpenJawView(context, component.openJawSearchFormPresenter(), OpenJawParams(numberOfOpenJawSegments))
        }
        pages[position] = page
        return page
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            TAB_POS_HISTORY -> context.getString(R.string.history)
            TAB_POS_SIMPLE -> context.getString(R.string.simple_search)
            else -> context.getString(R.string.open_jaw_search)
        }
    }

    /**
     * History events reach the pager's owner because this callback is assigned directly to
     * HistoryView.
     */
    interface Callback : HistoryView.Callback

    companion object {
        /**
         * Must agree with the branches of createView and getPageTitle and with the size of pages.
         */
        const val TAB_COUNT = 3
        const val TAB_POS_HISTORY = 0
        const val TAB_POS_SIMPLE = 1
    }
}
