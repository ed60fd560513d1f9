package com.calbelor.ui.screen.hotel.reviews.detailed

import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsInteractor.HotelReviewsData
import io.reactivex.functions.Consumer

internal class GateSelectionConsumer(
    private val interactor: DetailedReviewsInteractor
) : Consumer<HotelReviewsData> {

    /**
     * Seeds the selection only once, using the first gate. This needs a non-empty gate list,
     * because first() throws on an empty one.
     */
    override fun accept(hotelReviewsData: HotelReviewsData) {
        val gates = hotelReviewsData.gates
        if (!interactor.selectedGateStream.hasValue()) {
            interactor.selectedGateStream.accept(gates.first())
        }
    }
}
