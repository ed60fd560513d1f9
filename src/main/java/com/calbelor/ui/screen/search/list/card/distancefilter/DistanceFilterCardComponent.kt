package com.calbelor.ui.screen.search.list.card.distancefilter

/**
 * Component of the distance filter card (DaggerDistanceFilterCardComponent).
 */
interface DistanceFilterCardComponent {
    fun distanceFilterCardPresenter(): DistanceFilterCardPresenter

    interface Factory {
        fun create(dependencies: DistanceFilterCardDependencies): DistanceFilterCardComponent
    }
}
