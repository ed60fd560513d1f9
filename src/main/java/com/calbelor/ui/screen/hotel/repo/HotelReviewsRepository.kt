/*
 * Fetches the first 500 reviews for the hotel once, tagging the request with the current search's
 * id and engine. Each response review is converted into the screen's review entity, and the cached
 * stream lets all subscribers of hotelReviews share one request and its result. Conversion drops
 * dateless reviews and splits the text into typed comments. It also scales the rating by ten and
 * builds a provider logo URL from dimension resources, layout direction and dark mode.
 */
package com.calbelor.ui.screen.hotel.repo

import android.net.Uri
import com.calbelor.api.CalbelorApi
import com.calbelor.api.ImageUrlProvider
import com.calbelor.common.search.searchInfo
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ValueProvider
import io.reactivex.Observable
import ru.cyvatix.core.R
import timber.log.Timber

class HotelReviewsRepository(
    val initialData: HotelScreenInitialData,
    val api: CalbelorApi,
    val deviceInfo: DeviceInfo,
    val searchRepository: SearchRepository,
    val valueProvider: ValueProvider,
) {
    /**
     * The search id and engine are read when this property is initialised, not when it is
     * subscribed.
     */
    var hotelReviews: Observable<List<HotelReview>> = initHotelReviewsObservable()

    /**
     * If searchInfo() returns null, both search parameters are sent as null. Because of cache(), a
     * failure is replayed to later subscribers instead of retried.
     */
    fun initHotelReviewsObservable(): Observable<List<HotelReview>> = api
        .hotelReviews(
            hotelId = initialData.hotelId,
            limit = 500,
            offset = 0,
            enableFakeComments = true,
            searchId = searchRepository.searchInfo()?.searchId,
            searchEngine = searchRepository.searchInfo()?.searchMode?.engine,
        )
        .toObservable()
        .map { it.mapNotNull(::mapHotelReview) }
        .doOnNext { Timber.i("Reviews loaded: ${it.size}") }
        .doOnError { Timber.w(it, "Failed to load hotel reviews") }
        .cache()

    /**
     * A review without a date is left out: the list shows each review's age.
     */
    private fun mapHotelReview(reviewResponse: com.calbelor.api.model.HotelReview): HotelReview? {
        val date = reviewResponse.date ?: return null
        val text = reviewResponse.text.orEmpty()
        val textPositive = reviewResponse.textPositive.orEmpty()
        val textNegative = reviewResponse.textNegative.orEmpty()
        // Free text wins over the split fields. For example, a blank text with positive "Clean"
        // and a blank negative gives one POSITIVE comment. If all three are blank, the else branch
        // yields a POSITIVE and a NEGATIVE comment, both empty.
        val comments = when {
            text.isNotBlank() ->
                listOf(HotelReview.Comment(HotelReview.CommentType.NEUTRAL, text))
            textPositive.isNotBlank() && textNegative.isBlank() ->
                listOf(HotelReview.Comment(HotelReview.CommentType.POSITIVE, textPositive))
            textPositive.isBlank() && textNegative.isNotBlank() ->
                listOf(HotelReview.Comment(HotelReview.CommentType.NEGATIVE, textNegative))
            else -> listOf(
                HotelReview.Comment(HotelReview.CommentType.POSITIVE, textPositive),
                HotelReview.Comment(HotelReview.CommentType.NEGATIVE, textNegative),
            )
        }

        // The logo's pixel width and height become path segments of the URL.
        val logoWidth = valueProvider.getDimensionPixelSize(R.dimen.hl_review_provider_logo_width)
        val logoHeight = valueProvider.getDimensionPixelSize(R.dimen.hl_review_provider_logo_height)
        // For example, gate id 7 on a left-to-right device in light mode ends the path with
        // hl_gates/…/7--east.png.
        val gravity = if (deviceInfo.isRtl) ImageUrlProvider.Gravity.WEST else ImageUrlProvider.Gravity.EAST
        val theme = if (deviceInfo.isDarkMode) "hl_gates_night" else "hl_gates"
        val iconUrl = Uri.Builder()
            .scheme("https")
            .authority("pics.avs.io")
            .appendPath(theme)
            .appendPath("$logoWidth")
            .appendPath("$logoHeight")
            .appendPath("${reviewResponse.gate.id}--${gravity.name.lowercase()}.png")
            .toString()

        // The rating is multiplied by ten and truncated, so 8.76 becomes 87. An empty url is
        // stored as null.
        return HotelReview(
            author = reviewResponse.authorName.orEmpty(),
            review = comments,
            date = date,
            rating = (reviewResponse.rating * 10).toInt(),
            url = reviewResponse.url?.ifEmpty { null },
            gate = reviewResponse.gate,
            gateLogoUrl = iconUrl,
        )
    }
}
