/*
 * Shows a 0–100 rating as a score on a 0–10 scale, colored by band either through a background
 * tint or through the text color, as chosen by the rsv_color_target attribute. Callers go through
 * bindTo, which hides the view for zero and sends 1..100 to bindToPositiveScore. That method sets
 * the tint and the text color, then builds either the bare score or the score followed by a band
 * description or a review count, with bold and regular typeface spans. The color target is read
 * once in init and also fixes the gravity. The bind steps are open for subclasses.
 */
package com.calbelor.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import cyvatix.common.ui.text.style.TypefaceSpan
import cyvatix.common.ui.util.getColor
import com.calbelor.ui.utils.span.SpannableFactory
import java.text.NumberFormat
import ru.cyvatix.core.R

open class RatingScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    /**
     * Band colors are resolved once here, and ratingColor picks among them.
     */
    private val lowRes = getColor(R.color.hl_rating_low)
    private val midRes = getColor(R.color.hl_rating_medium)
    private val highRes = getColor(R.color.hl_rating_high)

    /**
     * These typefaces are built once and reused as spans on the score and detail parts in
     * description mode.
     */
    private val robotoBold = Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_bold), Typeface.NORMAL)
    private val robotoRegular = Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_regular), Typeface.NORMAL)

    /**
     * This is set only from XML in init and has no other setter, so it stays fixed for the view's
     * lifetime.
     */
    private var colorTarget = COLOR_TARGET_BACKGROUND
    /**
     * The attribute is read as an Int and widened to Long to match the Long mode constants.
     */
    var textMode = TEXT_MODE_SHORT
    /**
     * Assigning score or reviews directly does not redraw the view; only bindTo updates the
     * display.
     */
    var score: Int = 0
    var reviews: Int? = null

    init {
        context.obtainStyledAttributes(attrs, com.calbelor.ui.view.R.styleable.RatingScoreView).apply {
            colorTarget = getInteger(com.calbelor.ui.view.R.styleable.RatingScoreView_rsv_color_target, COLOR_TARGET_BACKGROUND)
            textMode = getInteger(com.calbelor.ui.view.R.styleable.RatingScoreView_rsv_text_mode, TEXT_MODE_SHORT.toInt()).toLong()
            score = getInteger(com.calbelor.ui.view.R.styleable.RatingScoreView_rsv_score, 0)
            recycle()
        }
        setSpannableFactory(SpannableFactory)
        // Text-colored ratings align to the start, and background-tinted badges are centered.
        gravity = if (colorTarget == COLOR_TARGET_TEXT) Gravity.START else Gravity.CENTER
        // In the layout editor this previews the XML rsv_score; reviews is still null there, so
        // description mode shows the band text.
        if (isInEditMode) {
            bindTo(score = score, reviews = reviews)
        }
    }

    /**
     * bindTo stores the values, then dispatches: 0 hides the view and 1..100 renders it.
     */
    fun bindTo(score: Int, reviews: Int? = null) {
        this.score = score
        this.reviews = reviews
        when (score) {
            0 -> bindToZeroScore()
            in 1..100 -> bindToPositiveScore(score, reviews)
            else -> IllegalArgumentException("invalid rating: $score, should be in [0..100]")
        }
    }

    open fun bindToZeroScore() {
        isVisible = false
    }

    /**
     * For example, a rating of 87 with a background target gets the high tint and white text, and
     * shows "8.7" alone or "8.7" followed by the wonderful-band description.
     */
    open fun bindToPositiveScore(rating: Int, reviews: Int?) {
        isVisible = true
        if (colorTarget == COLOR_TARGET_BACKGROUND) {
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ratingColor(rating)))
            // SRC_IN paints the tint color where the background drawable is opaque, so the
            // drawable's shape and alpha are kept.
            ViewCompat.setBackgroundTintMode(this, PorterDuff.Mode.SRC_IN)
        }

        // An rsv_color_target value from XML other than the two known constants ends up in the
        // throwing branch.
        val textColor = when (colorTarget) {
            COLOR_TARGET_TEXT -> ratingColor(rating)
            COLOR_TARGET_BACKGROUND -> getColor(android.R.color.white)
            else -> throw IllegalArgumentException("invalid view type")
        }
        setTextColor(textColor)

        val rScoreStr: String = ratingScoreString(rating)
        val text = when (textMode) {
            TEXT_MODE_SHORT -> {
                SpannableString.valueOf(rScoreStr)
            }
            TEXT_MODE_WITH_DESCRIPTION -> {
                // With no review count the band description is shown; otherwise an en dash is
                // followed by the plural review string, with the count grouped per locale, e.g.
                // 1234 becomes "1,234" in English.
                val detailsStr = if (reviews == null) {
                    with(context) {
                        // The description bands (0–69 low, then 70–79, 80–85, 86–89, 90–95 and
                        // 96–100) are finer than the three color bands in ratingColor.
                        @StringRes val resId = when (rating) {
                            in 0..49, in 50..69 -> R.string.hl_rating_description_low
                            in 70..79 -> R.string.hl_rating_description_good
                            in 80..85 -> R.string.hl_rating_description_very_good
                            in 86..89 -> R.string.hl_rating_description_wonderful
                            in 90..95 -> R.string.hl_rating_description_excellent
                            in 96..100 -> R.string.hl_rating_description_exceptional
                            else -> throw IllegalArgumentException("invalid rating = $rating")
                        }
                        getString(resId)
                    }
                } else {
                    "\u2013 ${context.resources.getQuantityString(R.plurals.hl_reviews, reviews, NumberFormat.getNumberInstance().format(reviews))}"
                }
                val text = "$rScoreStr $detailsStr"
                // The span ranges are located by searching the composed string; the score sits at
                // index 0.
                val rScoreStrStart = text.indexOf(rScoreStr)
                val detailsStrStart = text.indexOf(detailsStr)
                SpannableString(text).apply {
                    setSpan(TypefaceSpan(robotoBold), rScoreStrStart, rScoreStrStart + rScoreStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(TypefaceSpan(robotoRegular), detailsStrStart, detailsStrStart + detailsStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            else -> throw IllegalArgumentException("invalid text mode $textMode")
        }
        // SPANNABLE keeps the typeface spans on the displayed text.
        setText(text, TextView.BufferType.SPANNABLE)
    }

    /**
     * 49 maps to the low color, 50 to medium, and 70 to high; values outside 0..100 throw.
     */
    fun ratingColor(rating: Int): Int {
        return when (rating) {
            in 0..49 -> lowRes
            in 50..69 -> midRes
            in 70..100 -> highRes
            else -> throw IllegalArgumentException("invalid rating = $rating")
        }
    }

    /**
     * The rating is divided by ten and shown with one decimal, so 87 gives "8.7" and 5 gives
     * "0.5", while 100 gives "10" and 0 gives "0". The format uses the default locale, so the
     * decimal separator can be a comma.
     */
    fun ratingScoreString(rating: Int): String {
        return when (rating) {
            100 -> 10.toString()
            0 -> 0.toString()
            else -> "%.1f".format(rating / 10.0)
        }
    }

    companion object {

        private const val COLOR_TARGET_TEXT = 0
        private const val COLOR_TARGET_BACKGROUND = 1

        private const val TEXT_MODE_SHORT = 0L
        private const val TEXT_MODE_WITH_DESCRIPTION = 1L

        /**
         * The layout is inflated with the parent so layout params apply, but it is not attached;
         * the caller must add the view. The cast requires the layout root to be a RatingScoreView.
         */
        fun create(parent: ViewGroup): RatingScoreView {
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_rating_score, parent, false) as RatingScoreView
        }
    }
}
