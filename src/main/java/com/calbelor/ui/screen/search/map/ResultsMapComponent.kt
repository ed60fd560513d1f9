package com.calbelor.ui.screen.search.map

import com.ixdelia.utils.resources.ValueProvider

/**
 * Component of the results map (a subcomponent of SearchFeatureComponent).
 */
interface ResultsMapComponent {
    fun presenter(): ResultsMapPresenter
    fun valueProvider(): ValueProvider
}
