/*
 * Defines the messages between the detailed reviews view and its presenter. ScreenAction values
 * carry user taps up to the presenter, and ViewModel carries a list of mixed items plus a starting
 * position down to the view.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed

import com.calbelor.api.model.HotelReview
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData

object DetailedReviewsModel {

    sealed class ScreenAction {
        data class OnLogoClick(
            val gate: HotelReview.Gate,
            val link: String?
        ) : ScreenAction()

        /**
         * Carries the whole selector item, with both the gate list and the current selection, so
         * the presenter can pass it to the gate selector sheet.
         */
        data class OnGateLabelClick(val data: ViewModel.Item.GateSelector) : ScreenAction()
        data class OnGateReviewsClick(val gate: HotelReview.Gate) : ScreenAction()
    }

    data class ViewModel(
        val items: List<Item>,
        val initialPosition: Int
    ) {

        sealed class Item {
            data class Header(val summaryData: HotelRatingsData.SummaryData) : Item()

            data class GateSelector(
                val gates: List<HotelReview.Gate>,
                val selectedGate: HotelReview.Gate
            ) : Item()

            data class TrustedGate(val logoUrl: String?) : Item()

            /**
             * Holds the repo entity HotelReview, not the api model whose Gate type the other items
             * use.
             */
            data class Review(val review: com.calbelor.ui.screen.hotel.repo.entity.HotelReview) : Item()

            data class Footer(val gate: HotelReview.Gate?) : Item()
        }
    }
}
