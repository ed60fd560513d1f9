package com.calbelor.ui.screen.hotel.reviews.detailed

import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsInteractor.HotelReviewsData
import io.reactivex.functions.Consumer

internal class GateSelectionConsumer(
    private val interactor: DetailedReviewsInteractor
) : Consumer<HotelReviewsData> {

    /**
     * Seeds the selection only once, using the first gate. An empty gate list leaves the
     * selection unset until gates arrive.
     */
    override fun accept(hotelReviewsData: HotelReviewsData) {
        val gates = hotelReviewsData.gates
        if (gates.isNotEmpty() && !interactor.selectedGateStream.hasValue()) {
            interactor.selectedGateStream.accept(gates.first())
        }
    }
}
