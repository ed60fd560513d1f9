/*
 * Displays a Score as a label plus a rating graphic. bindTo writes score.text into the text view
 * and hands score.value to the RatingScoreView, while create inflates the row layout for a given
 * parent.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.calbelor.ui.screen.hotel.main.segment.ratings.Score
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.recycler.ItemView

import ru.cyvatix.core.R

class SummarizedReviewsItemRatingView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs),
    ItemView<Score> {

    override fun bindTo(score: Score) {
        findViewById<TextView>(R.id.textView).text = score.text
        findViewById<RatingScoreView>(R.id.scoreView).bindTo(score.value)
    }

    companion object {
        /**
         * JvmStatic lets Java call create directly on the class. The view is inflated unattached,
         * so the caller must add it to a parent.
         */
        @JvmStatic
        fun create(group: ViewGroup): SummarizedReviewsItemRatingView {
            return (group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_hotel_rating_item_highlight_rating, group, false) as SummarizedReviewsItemRatingView
        }
    }
}
