/*
 * Builds one screen state from the latest reviews, ratings and selected gate. The state is a flat
 * item list of header, optional gate selector, the selected gate's reviews and footer items, plus
 * the position to scroll to. It calls back into the interactor for logo URLs, the gateChanged flag
 * and the screen's initial data.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed

import com.google.android.gms.measurement.internal.zzu
import com.calbelor.api.model.HotelReview.Gate
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData.FromReview
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsInteractor.HotelReviewsData
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item.Footer
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item.GateSelector
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item.Header
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item.TrustedGate
import io.reactivex.functions.Function3

internal class ViewModelCombiner(
    private val interactor: DetailedReviewsInteractor
) : Function3<HotelReviewsData, HotelRatingsData, Gate, DetailedReviewsModel.ViewModel> {

    override fun apply(
        hotelReviewsData: HotelReviewsData,
        hotelRatingsData: HotelRatingsData,
        selectedGate: Gate
    ): DetailedReviewsModel.ViewModel {

        val items: MutableList<Item> = mutableListOf()

        // Without a summary the header shows no review count.
        items += Header(hotelRatingsData.summaryData ?: HotelRatingsData.SummaryData(reviewCount = 0))

        // The selector shows only when there are at least two gates and at least one of them
        // passes zzu.isBooking.
        if (hotelReviewsData.gates.size > 1 && hotelReviewsData.gates.any { zzu.isBooking(it) }) {
            items += GateSelector(hotelReviewsData.gates, selectedGate)
        }

        val reviewItems = hotelReviewsData.reviews
            .filter { review -> selectedGate == review.gate }
            .map { review -> Item.Review(review) }

        val footerItems = run {
            val footerItems = mutableListOf<Item>()

            // A selected gate that passes zzu.isBooking gets its own trusted logo. Otherwise a
            // logo appears only when every gate passes, and it uses the first gate's logo.
            when {
                zzu.isBooking(selectedGate) -> {
                    footerItems += TrustedGate(interactor.getLogoUrl(selectedGate))
                }
                hotelReviewsData.gates.isNotEmpty() -> {
                    if (hotelReviewsData.gates.all { zzu.isBooking(it) }) {
                        footerItems += TrustedGate(interactor.getLogoUrl(hotelReviewsData.gates.first()))
                    }
                }
            }

            // The footer needs a link, so both null and empty skip it.
            if (!selectedGate.link.isNullOrEmpty()) {
                footerItems += Footer(selectedGate)
            }

            footerItems
        }

        val selectedPosition = interactor
            .initialData
            .let { data ->
                when (data) {
                    is FromReview -> {
                        // Once the user has picked a gate, the list opens at the top instead of at
                        // the review it was opened from.
                        if (interactor.gateChanged) {
                            0
                        } else {
                            val reviewIndex = hotelReviewsData.reviews
                                .filter { review -> selectedGate == review.gate }
                                .indexOf(data.item)
                            // At this point items holds only the header and the optional selector,
                            // so its size is the offset of the first review. With a selector and
                            // the review third for this gate, the position is 2 + 2 = 4. A review
                            // not found under this gate gives 0.
                            if (reviewIndex < 0) 0 else items.size + reviewIndex
                        }
                    }
                    else -> {
                        0
                    }
                }
            }

        return DetailedReviewsModel.ViewModel(items + reviewItems + footerItems, selectedPosition)
    }
}
