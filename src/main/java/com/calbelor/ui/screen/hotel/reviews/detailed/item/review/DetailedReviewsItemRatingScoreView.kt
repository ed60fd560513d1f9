/*
 * Rating badge for a review item that changes its background with the score. A positive score sets
 * a circle drawable and then lets the base class fill in the rest. A zero score shows no text, an
 * empty-rating drawable and no background tint.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item.review

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.calbelor.ui.view.RatingScoreView
import ru.cyvatix.core.R

class DetailedReviewsItemRatingScoreView(context: Context, attrs: AttributeSet) : RatingScoreView(
    context,
    attrs
) {

    private val circleBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.hl_bkg_rating_score_circle)
    private val emptyBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.hl_ic_hotel_review_rating_default)

    override fun bindToPositiveScore(score: Int, ratingCount: Int?) {
        background = circleBackground
        super.bindToPositiveScore(score, ratingCount)
    }

    override fun bindToZeroScore() {
        this.text = ""
        this.background = emptyBackground
        ViewCompat.setBackgroundTintList(this, null)
    }
}
