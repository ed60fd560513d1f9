/*
 * Turns each hotel info emission into ratings view data: a review count, trip-type and language
 * splits, and review highlights. The stream is cached, so every subscriber shares one upstream
 * subscription and later ones get replayed values. Calling the builder again and assigning the
 * result to `hotelRatings` replaces the stream.
 */
package com.calbelor.ui.screen.hotel.repo

import cyvatix.common.util.isNotNullNorEmpty
import com.calbelor.api.model.TrustYou
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.utils.AndroidUtils
import io.reactivex.Observable
import java.util.Comparator

class HotelRatingsRepository(
    private val infoRepo: HotelInfoRepository
) {

    /**
     * Mutable so a caller can swap in a new stream built by initHotelRatingsObservable.
     */
    var hotelRatings: Observable<HotelRatingsData> = initHotelRatingsObservable()

    /**
     * A fresh ratings stream over the current hotel info stream (retries replace both).
     */
    fun initHotelRatingsObservable(): Observable<HotelRatingsData> = infoRepo.hotelInfo
        .map { info ->
            val hotel = info.hotel
            val trustYou: TrustYou? = hotel.trustYou

            // Missing TrustYou data or summary counts as zero reviews.
            val visitorsCount = trustYou?.hotelSummary?.reviewsCount ?: 0
            val summary = HotelRatingsData.SummaryData(visitorsCount)

            // Drops zero shares, sorts, keeps the list only if at least two entries remain, then
            // drops 100% shares. For example, [couple 60, solo 40, family 0] gives couple 60, solo
            // 40, while [business 100] gives an empty list.
            val tripTypeSplit = (trustYou?.tripTypeSplit.orEmpty())
                .filter { it.percentage != 0 }
                .sortedWith(TripTypeComparator())
                .takeIf { it.size >= 2 }
                .orEmpty()
                .filter { it.percentage != 0 && it.percentage != 100 }
                .map {
                    HotelRatingsData.VisitorsData.TripTypeSplit(
                        percentage = it.percentage,
                        type = it.type.orEmpty()
                    )
                }

            val lang = AndroidUtils.languageCode()
            // On an "en" device no language split is shown. Otherwise the entry whose name equals
            // the device language is picked, or null if there is none or its share is 0 or 100.
            // For example, "de" with [de 30, fr 70] gives de 30.
            val languageSplit = if (lang != "en") {
                (trustYou?.languageSplit).orEmpty()
            } else {
                emptyList()
            }.map {
                HotelRatingsData.VisitorsData.LanguageSplit(it.percentage, it.name.orEmpty())
            }.filter {
                it.percentage != 0 && it.percentage != 100
            }.find {
                it.language == lang
            }
            val visitorsData = HotelRatingsData.VisitorsData(
                tripTypeSplit = tripTypeSplit,
                languageSplit = languageSplit,
            )

            val reviewHighlights: List<HotelRatingsData.HotelReviewHighlight>
            // Highlights appear only with TrustYou data, a non-zero hotel rating and a non-empty
            // sentiment list; otherwise the list is empty.
            if (trustYou != null && hotel.rating != 0 && trustYou.sentimentScoreList.isNotNullNorEmpty()) {
                reviewHighlights = trustYou.sentimentScoreList.orEmpty()
                    .map { apiReviewHighlight ->
                        val quote = if (
                            apiReviewHighlight.summarySentences.isNullOrEmpty()
                        ) {
                            apiReviewHighlight.shortText
                        } else {
                            // Not null here, since the condition above already ruled out null and
                            // empty.
                            apiReviewHighlight.summarySentences!!
                                .joinToString(separator = " ") { it.text.orEmpty() }
                        }

                        HotelRatingsData.HotelReviewHighlight(
                            apiReviewHighlight.score,
                            apiReviewHighlight.name.orEmpty(),
                            apiReviewHighlight.reviewCount,
                            quote.orEmpty(),
                            apiReviewHighlight.highlights.orEmpty().mapNotNull { it.text },
                        )
                    }
                    .filter { it.quotes.isNotEmpty() }
            } else {
                reviewHighlights = listOf()
            }

            return@map HotelRatingsData(
                summary,
                visitorsData,
                reviewHighlights,
            )
        }
            .cache()

    /**
     * Orders trip types by share, highest first, breaking ties in the fixed order solo, business,
     * couple, family, then any other type.
     */
    class TripTypeComparator : Comparator<TrustYou.TripType> {
        fun typeToInt(type: String?): Int {
            return when (type) {
                "solo" -> 0
                "business" -> 1
                "couple" -> 2
                "family" -> 3
                else -> 4
            }
        }

        override fun compare(o1: TrustYou.TripType, o2: TrustYou.TripType): Int {
            return if (o1.percentage == o2.percentage) {
                // Equal shares fall back to type rank: solo 30 against family 30 compares 0 with
                // 3, so solo comes first.
                Integer.compare(typeToInt(o1.type), typeToInt(o2.type))
            } else {
                // Arguments are reversed for descending order: solo 20 against couple 50 puts
                // couple first.
                o2.percentage.compareTo(o1.percentage)
            }
        }
    }
}
