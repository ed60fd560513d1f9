package com.calbelor.ui.screen.search.list

/**
 * Changed filters: the list scrolls back to its start.
 */
class FilterGroupChangeHandler(private val view: ResultsListView) : (Any) -> Unit {
    override fun invoke(filters: Any) {
        view.handleFiltersChanged()
    }
}
