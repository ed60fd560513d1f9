/*
 * Renders a hotel's overall rating card: score, a pluralized review count, summary text and a
 * column of highlight rows. bindTo fills these from RatingsModel.LoadedData, but builds the
 * highlight rows only while the highlights container is still empty. mode, read from XML
 * attributes in init, decides whether every highlight gets a row or only the first three plus a
 * "more" item. A click on that item emits on expandRelay.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import cyvatix.common.ui.util.getColor
import com.calbelor.core.R.styleable
import com.calbelor.ui.screen.hotel.reviews.summarized.item.review.SummarizedReviewsItemRatingView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import java.text.NumberFormat
import kotlinx.android.synthetic.main.hl_hotel_segment_ratings_overall.view.*
import ru.cyvatix.core.R

class RatingsOverallView(context: Context, attrs: AttributeSet) : CardView(context, attrs), ItemView<RatingsModel.LoadedData> {

    /**
     * Emits Unit on each click of the "more" item; as a PublishRelay it delivers only to
     * subscribers present at that moment.
     */
    val expandRelay: PublishRelay<Unit> = PublishRelay.create()
    // 0: up to three highlights and a "more" item, 1: all highlights
    var mode: Int = 0

    init {
        inflate(context, R.layout.hl_hotel_segment_ratings_overall, this)
        context.obtainStyledAttributes(attrs, styleable.RatingsOverallView).run {
            // Reads the styleable's first attribute, defaulting to 0; the TypedArray must be
            // recycled once the value is read.
            mode = getInteger(0, 0)
            recycle()
        }
        setCardBackgroundColor(getColor(R.color.card_background))
    }

    override fun bindTo(model: RatingsModel.LoadedData) {
        overallScore.bindTo(model.rating)
        overallTitle.text = resources
            .getQuantityString(
                R.plurals.hl_reviews_count, model.reviewsCount,
                NumberFormat.getNumberInstance().format(model.reviewsCount)
            )
        overallText.text = model.summaryText
        // Visibility follows every bind, even though the rows themselves are built only once.
        overallHighlights.isVisible = model.scoreData.isNotEmpty()
        // Rows are created only on the first bind that finds the container empty, so a later bind
        // with different highlights keeps the earlier rows.
        if (overallHighlights.childCount == 0) {
            model.scoreData
                .run {
                    when (mode) {
                        // Example: 5 highlights give three rows bound to items 0, 1 and 2, plus a
                        // "more" item bound to 5 - 3 = 2.
                        0 -> when (size) {
                            0 -> emptyList<View>()
                            1, 2, 3 -> map {
                                SummarizedReviewsItemRatingView.create(this@RatingsOverallView).apply { bindTo(it) }
                            }
                            else -> listOf(
                                SummarizedReviewsItemRatingView.create(this@RatingsOverallView)
                                    .apply { bindTo(this@run[0]) },
                                SummarizedReviewsItemRatingView.create(this@RatingsOverallView)
                                    .apply { bindTo(this@run[1]) },
                                SummarizedReviewsItemRatingView.create(this@RatingsOverallView)
                                    .apply { bindTo(this@run[2]) },
                                ((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                                    .inflate(R.layout.hl_hotel_segment_ratings_overall_more, this@RatingsOverallView, false) as RatingsOverallMoreView)
                                    .apply {
                                        bindTo(size - 3) // -3 for displayed items
                                        setOnClickListener { expandRelay.accept(Unit) }
                                    }
                            )
                        }
                        // Every highlight gets its own row and no "more" item is added; any mode
                        // other than 0 or 1 throws.
                        1 -> map {
                            SummarizedReviewsItemRatingView.create(this@RatingsOverallView).apply { bindTo(it) }
                        }
                        else -> throw IllegalArgumentException("unknown highlight mode")
                    }
                }
                .forEach { overallHighlights.add(it, 1) }
        }
    }
}
