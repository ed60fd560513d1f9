package com.calbelor.ui.screen.filters.agencies.choice

import com.calbelor.ui.screen.filters.FiltersComponent
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterInteractor

/**
 * Component of the agencies picker. Each presenter() call builds a new presenter with a new
 * AgenciesFilterInteractor over the filters graph the component was made from.
 */
interface AgenciesPickerComponent {
    fun presenter(): AgenciesPickerPresenter

    companion object {
        /** A component over a new filters graph; the app-wide components must be built already. */
        fun create(): AgenciesPickerComponent = create(FiltersComponent.create())

        fun create(filtersComponent: FiltersComponent): AgenciesPickerComponent =
            object : AgenciesPickerComponent {
                override fun presenter(): AgenciesPickerPresenter = AgenciesPickerPresenter(
                    AgenciesFilterInteractor(
                        filtersComponent.filters(),
                        filtersComponent.searchRepository(),
                        filtersComponent.interactor(),
                        filtersComponent.stringProvider()
                    ),
                    filtersComponent.rxSchedulers()
                )
            }
    }
}
