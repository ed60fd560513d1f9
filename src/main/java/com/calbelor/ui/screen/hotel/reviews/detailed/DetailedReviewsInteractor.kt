/*
 * Turns the reviews and ratings repositories into one view model stream for the detailed reviews
 * screen. The reviews are reduced to the full list plus its distinct gates, and
 * GateSelectionConsumer seeds the selected gate from them. combineLatest then passes the reviews,
 * the ratings and that gate to ViewModelCombiner. selectGate feeds later choices into the same
 * relay and sets gateChanged for the combiner.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed

import android.net.Uri
import com.google.android.gms.measurement.internal.zzu
import com.calbelor.api.ImageUrlProvider
import com.calbelor.api.model.HotelReview.Gate
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ValueProvider
import io.reactivex.Observable
import ru.cyvatix.core.R

class DetailedReviewsInteractor(
    private val valueProvider: ValueProvider,
    val initialData: ReviewsInitialData,
    private val ratingsRepo: HotelRatingsRepository,
    private val reviewsRepo: HotelReviewsRepository,
    private val deviceInfo: DeviceInfo
) {

    /**
     * combineLatest waits until all three sources have a value, so nothing is emitted until the
     * relay holds a gate.
     */
    fun viewModel(): Observable<DetailedReviewsModel.ViewModel> =
        Observable
            .combineLatest(
                reviewsRepo.hotelReviews
                    .map(::prepareHotelReviewsData)
                    .doOnNext(GateSelectionConsumer(this)),
                ratingsRepo.hotelRatings,
                selectedGateStream,
                ViewModelCombiner(this)
            )

    var gateChanged = false

    val selectedGateStream = BehaviorRelay.create<Gate>()

    /**
     * The user picked whose reviews to show (the gate selector sheet).
     */
    fun selectGate(gate: Gate) {
        // The flag is set before accept because accept drives the combiner right away, and the
        // combiner must already see the change.
        gateChanged = true
        selectedGateStream.accept(gate)
    }

    fun getLogoUrl(gate: Gate): String {
        val id = gate.id
        val logoWidth = valueProvider.getDimensionPixelSize(R.dimen.hl_review_provider_logo_width)
        val logoHeight =
            valueProvider.getDimensionPixelSize(R.dimen.hl_review_provider_logo_height)
        // The logo sits on the west side under RTL and on the east otherwise. For example, 120x40
        // px in light mode gives the path hl_gates/120/40/<id>--east.png.
        val gravity =
            if (deviceInfo.isRtl) ImageUrlProvider.Gravity.WEST else ImageUrlProvider.Gravity.EAST
        return Uri.Builder()
            .scheme("https")
            .authority("images.cdn.example")
            .appendPath(if (deviceInfo.isDarkMode) "hl_gates_night" else "hl_gates")
            .appendPath(logoWidth.toString())
            .appendPath(logoHeight.toString())
            .appendPath("$id--${gravity.name.toLowerCase()}.png")
            .toString()
    }

    private fun prepareHotelReviewsData(
        reviewsList: List<HotelReview>
    ): HotelReviewsData {
        // Keeps one gate per first occurrence, then moves gates where zzu.isBooking is true to the
        // front, keeping list order among ties: A, B, C with only B matching becomes B, A, C.
        val gates = reviewsList.distinctBy { r -> r.gate }
            .map { hr -> hr.gate }
            .sortedByDescending { obj -> zzu.isBooking(obj) }

        return HotelReviewsData(reviewsList, gates)
    }

    data class HotelReviewsData(val reviews: List<HotelReview>, val gates: List<Gate>)
}
