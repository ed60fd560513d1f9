package com.calbelor.ui.screen.search.list

import io.reactivex.functions.Function

/**
 * Wraps the built items into the list's view model; the swipe hint runs until it was shown once.
 */
class ResultsItemsMapper(private val presenter: ResultsListPresenter) : Function<List<Any>, ResultsListView.ViewModel> {
    override fun apply(items: List<Any>): ResultsListView.ViewModel =
        ResultsListView.ViewModel.Content(
            items = items,
            showSwipeHintAnimation = presenter.appPreferences.showResultsSwipeHintAnimation.get()
        )
}
