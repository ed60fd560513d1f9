package com.calbelor.ui.screen.search.list

import com.calbelor.core.filters.Sort

/**
 * A new sort type: the list scrolls back to its start.
 */
class SortChangeHandler(private val view: ResultsListView) : (Sort.Type) -> Unit {
    override fun invoke(type: Sort.Type) {
        view.handleSortChanged()
    }
}
