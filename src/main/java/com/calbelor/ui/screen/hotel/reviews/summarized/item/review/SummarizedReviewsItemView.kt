/*
 * Renders one hotel review highlight as a card with a score view, category name, summary text,
 * review count and a list of quote rows. The constructor inflates the card's children into this
 * LinearLayout and, in the layout editor only, binds sample data. bindTo fills the fields, colours
 * the name by score and rebuilds the quotes. For views with a fixed height, onLayout then trims
 * the summary text to the lines that fit below the header and quotes.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible

import cyvatix.common.ui.util.getColor

import com.google.android.gms.internal.ads.zzelz
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData.HotelReviewHighlight
import com.calbelor.ui.screen.hotel.reviews.detailed.item.review.DetailedReviewsItemRatingScoreView
import com.calbelor.ui.utils.kotlin.horizontalMargins
import com.calbelor.ui.utils.kotlin.verticalMargins
import com.calbelor.ui.view.recycler.ItemView

import kotlin.math.floor

import ru.cyvatix.core.R

class SummarizedReviewsItemView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    ItemView<HotelReviewHighlight> {

    /**
     * attachToRoot true adds the layout's children to this view, so later findViewById calls find
     * them directly.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.hl_hotel_rating_item_highlight,
            this,
            true,
        )

        orientation = VERTICAL

        // The sample highlight is shown only in the layout editor preview; its score of 91 falls
        // in the high colour band.
        if (isInEditMode) {
            bindTo(
                HotelReviewHighlight(
                    91,
                    "Напитки",
                    1570,
                    "Изысканные напитки",
                    listOf("Отличный коктейли", "Приятный бар"),
                ),
            )
        }
    }

    override fun bindTo(model: HotelReviewHighlight) {
        findViewById<DetailedReviewsItemRatingScoreView>(R.id.ratingView).bindTo(model.score)
        findViewById<TextView>(R.id.nameView).text = model.name
        findViewById<TextView>(R.id.textView).text = model.text

        setUpReviewCount(model)
        setUpQuotes(model.quotes)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With a wrapping height the text already has all the room it needs, so trimming applies
        // only to fixed or constrained heights.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) return

        // calculate free space for textView
        findViewById<LinearLayout>(R.id.highlightsContainer)
            .measure(
                MeasureSpec.makeMeasureSpec(
                    width - findViewById<LinearLayout>(R.id.highlightsContainer).horizontalMargins,
                    MeasureSpec.AT_MOST
                ),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            )

        // The quote container was measured with its width capped and its height unspecified, so
        // measuredHeight is the quotes' full natural height. Example: height 400, header 100 plus
        // 16 margin, quotes 150 plus 16 margin, and text margins 8 leave 110 px.
        val freeSpace = height -
            (
                findViewById<RelativeLayout>(R.id.header).height + findViewById<RelativeLayout>(R.id.header).verticalMargins +
                    findViewById<LinearLayout>(R.id.highlightsContainer).measuredHeight + findViewById<LinearLayout>(R.id.highlightsContainer).verticalMargins
                ) -
            (findViewById<TextView>(R.id.textView).verticalMargins)

        val lineHeight =
            findViewById<TextView>(R.id.textView).run { paint.fontSpacing * lineSpacingMultiplier + lineSpacingExtra }

        // With 110 px free and a 20 px line height, 5.5 floors to 5 lines. Negative free space
        // coerces to 0, which hides the text.
        val maxLines = floor(freeSpace.toDouble() / lineHeight).toInt().coerceAtLeast(0)
        setMaxLines(maxLines)
    }

    private fun setMaxLines(maxLines: Int) {
        findViewById<TextView>(R.id.textView).isVisible = maxLines > 0
        // Visibility changes at once, but maxLines is posted so the relayout it requests runs
        // after the current layout pass. The inequality check stops every pass from posting the
        // same value again.
        if (findViewById<TextView>(R.id.textView).maxLines != maxLines) {
            findViewById<TextView>(R.id.textView).post { findViewById<TextView>(R.id.textView).maxLines = maxLines }
        }
    }

    private fun setUpQuotes(quotes: List<String>) {
        // The container is cleared first because item views are reused across binds, and stale
        // quotes from a previous item would otherwise remain. An empty list leaves the container
        // empty.
        findViewById<LinearLayout>(R.id.highlightsContainer).removeAllViews()
        quotes.forEach { quote ->
            val highlightsContainer = findViewById<LinearLayout>(R.id.highlightsContainer)
            ((highlightsContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_hotel_rating_item_highlight_quote, highlightsContainer, false) as SummarizedReviewsItemQuoteView)
                .apply { bindTo(quote) }
                .let { quoteView -> findViewById<LinearLayout>(R.id.highlightsContainer).addView(quoteView) }
        }
    }

    private fun setUpReviewCount(data: HotelReviewHighlight) = with(data) {
        findViewById<TextView>(R.id.reviewCountView).apply {
            // reviewCount picks the plural form and is also passed through zzelz.format as the
            // format argument.
            text = resources.getQuantityString(R.plurals.hl_reviews, reviewCount, zzelz.format(reviewCount))
        }
        findViewById<TextView>(R.id.nameView).apply {
            // Scores 0 to 49, 50 to 69 and 70 to 100 map to the low, medium and high colours. Any
            // score outside 0..100 throws during bind.
            setTextColor(
                when (score) {
                    in 0..49 -> getColor(R.color.hl_rating_low)
                    in 50..69 -> getColor(R.color.hl_rating_medium)
                    in 70..100 -> getColor(R.color.hl_rating_high)
                    else -> throw IllegalArgumentException("invalid score = ${data.score}")
                }
            )
        }
    }
}
