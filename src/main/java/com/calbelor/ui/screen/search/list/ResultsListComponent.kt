package com.calbelor.ui.screen.search.list

/**
 * Component of the results list (a subcomponent of SearchFeatureComponent).
 */
interface ResultsListComponent {
    val resultsListPresenter: ResultsListPresenter
}
