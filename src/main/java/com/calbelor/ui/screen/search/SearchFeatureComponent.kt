package com.calbelor.ui.screen.search

import com.calbelor.ui.screen.search.list.ResultsListComponent
import com.calbelor.ui.screen.search.map.ResultsMapComponent

/**
 * Component of the hotel search screen (DaggerSearchFeatureComponent); the list and the map get
 * their components from it, so they share its router and search data.
 */
interface SearchFeatureComponent {
    fun presenter(): SearchPresenter
    fun router(): SearchRouter
    fun resultsListComponent(): ResultsListComponent
    fun resultsMapComponent(): ResultsMapComponent
}
