/*
 * Wires the gate selector's dependencies. The builder takes a DataModule that wraps the starting
 * GateSelector item, and presenter() returns the screen's presenter.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector

import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel

interface ReviewGateSelectorComponent {
    interface Builder {
        fun dataModule(dataModule: DataModule): Builder
        fun build(): ReviewGateSelectorComponent
    }

    class DataModule(@JvmField val initialData: InitialData)

    data class InitialData(val data : DetailedReviewsModel.ViewModel.Item.GateSelector)

    fun presenter() : ReviewGateSelectorPresenter
}
