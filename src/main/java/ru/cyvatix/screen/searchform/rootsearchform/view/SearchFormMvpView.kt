package ru.cyvatix.screen.searchform.rootsearchform.view

import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * The search form with its pages (history, simple search, multi-city search).
 */
interface SearchFormMvpView : MvpView {

    /**
     * Builds the pages; the multi-city page starts with [pageCount] segments.
     */
    fun loadViews(pageCount: Int)

    fun switchToPage(page: Int, animate: Boolean)

    fun openSimpleSearchCalendar()

    fun openOpenJawCalendar()

    /**
     * A search was started from one of the pages.
     */
    fun onSearchStarted()
}
