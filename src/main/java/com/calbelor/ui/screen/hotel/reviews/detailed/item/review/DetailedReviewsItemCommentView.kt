/*
 * Shows one review comment as a thumb icon plus text, and reports the text's line metrics so a
 * parent can cap how many lines it shows. bindTo picks the icon and its top margin from the
 * comment type, clearing the icon for neutral or missing types. setMaxLines applies a new cap only
 * when it differs from the current one.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item.review

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import ru.cyvatix.core.R

internal class DetailedReviewsItemCommentView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val negativeIconTopMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.hl_review_comment_negative_icon_top_margin)
    }

    private val reviewTypeLogo: ImageView get() = findViewById(R.id.reviewTypeLogo)

    private val textView: TextView get() = findViewById(R.id.textView)

    fun bindTo(type: HotelReview.CommentType?, comment: String?) {
        when (type) {
            HotelReview.CommentType.POSITIVE -> {
                reviewTypeLogo.setImageResource(R.drawable.hl_ic_thumb_up)
                (reviewTypeLogo.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            }
            HotelReview.CommentType.NEGATIVE -> {
                reviewTypeLogo.setImageResource(R.drawable.hl_ic_thumb_down)
                (reviewTypeLogo.layoutParams as ViewGroup.MarginLayoutParams).topMargin = negativeIconTopMargin
            }
            HotelReview.CommentType.NEUTRAL, null -> reviewTypeLogo.setImageDrawable(null)
        }
        textView.text = comment
    }

    /**
     * Height of one text line in pixels: font spacing times the multiplier, plus the extra
     * spacing. For example, 20 × 1.2 + 4 gives 28 px. The parent divides a container height by
     * this to get a line count.
     */
    val lineSpacing: Float get() = textView.paint.fontSpacing * textView.lineSpacingMultiplier + textView.lineSpacingExtra

    val lineCount: Int get() = textView.lineCount

    fun setMaxLines(maxLines: Int) {
        if (textView.maxLines != maxLines) {
            // The caller invokes this from onLayout, so posting defers the change until after the
            // current layout pass. The equality check stops a post for an unchanged cap on every
            // layout.
            textView.post { textView.setMaxLines(maxLines) }
        }
    }
}
