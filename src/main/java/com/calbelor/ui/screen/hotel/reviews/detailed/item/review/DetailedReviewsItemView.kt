/*
 * Binds one hotel review into a recycler item: author, date, rating, provider logo and one comment
 * view per review comment. The date is set in a posted runnable, because its format depends on the
 * date view's measured width. If the view is not yet measured, the runnable waits via
 * afterMeasured and retries, keeping that subscription in globalLayoutsDisposable so a rebind or
 * detach cancels it. When the item has a fixed height, onLayout turns the text container's height
 * into line caps for one or two comments. Logo clicks go to the relay given to create.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item.review

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.calbelor.api.model.HotelReview.Gate
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.utils.kotlin.afterMeasured
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import okio.getTime
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import ru.cyvatix.core.R
import timber.log.Timber
import kotlin.math.floor
import kotlin.math.min

internal class DetailedReviewsItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    ItemView<HotelReview> {

    /**
     * Inflates the item layout into this view itself. In the layout editor it binds a sample
     * review so the preview shows content.
     */
    init {
        inflate(context, R.layout.hl_hotel_review_item, this)
        orientation = VERTICAL
        if (isInEditMode) {
            bindTo(
                HotelReview(
                    "Василий Пупкин",
                    listOf(
                        HotelReview.Comment(HotelReview.CommentType.POSITIVE, "Хорошее расположение."),
                        HotelReview.Comment(HotelReview.CommentType.NEGATIVE, "Пиво невкусное.")
                    ),
                    LocalDate.now(),
                    100,
                    "",
                    Gate(0, "", ""),
                    ""
                )
            )
        }
    }

    /**
     * Pending wait for the date view to be measured. It is disposed on each bind and on detach, so
     * an earlier wait cannot rerun the runnable later.
     */
    private var globalLayoutsDisposable: Disposable? = null

    /**
     * Set only by create; while it is null, logo clicks are dropped.
     */
    private var screenActions: PublishRelay<ScreenAction>? = null

    private val nameView: TextView get() = findViewById(R.id.nameView)

    private val dateView: TextView get() = findViewById(R.id.dateView)

    private val ratingView: DetailedReviewsItemRatingScoreView get() = findViewById(R.id.ratingView)

    private val providerLogo: SimpleDraweeView get() = findViewById(R.id.providerLogo)

    private val textContainer: LinearLayout get() = findViewById(R.id.textContainer)

    override fun bindTo(model: HotelReview) {
        nameView.text = model.author
        // Cancels a wait left over from an earlier bind of this recycled view before posting the
        // new runnable.
        globalLayoutsDisposable?.dispose()
        post(
            object : Runnable {
                override fun run() {
                    // A zero width means no format can be tested yet, so the same runnable runs
                    // again after the next measure.
                    if (dateView.width == 0) {
                        globalLayoutsDisposable?.dispose()
                        globalLayoutsDisposable = dateView.afterMeasured()
                            .subscribeBy(onError = Timber::w) { run() }
                    } else {
                        val today = LocalDate.now()
                        // Absolute day difference, so a date in the future is treated like a past
                        // one. For example, a review 45 days old skips both the today branch and
                        // the 1..30 branch.
                        val daysPassed = Math.abs(model.date.until(today, ChronoUnit.DAYS).toInt())
                        dateView.text = when (daysPassed) {
                            0 -> dateView.resources.getString(R.string.hl_days_today)
                            in 1..30 -> dateView.resources.getQuantityString(R.plurals.hl_days_ago, daysPassed, daysPassed)
                            else -> {
                                // Use the first format that fits the view, falling back to the numeric one
                                val datePatterns = arrayOf(
                                    DateUtils.formatDateTime(
                                        dateView.context,
                                        model.date.getTime(),
                                        DateUtils.FORMAT_SHOW_DATE or
                                                DateUtils.FORMAT_SHOW_YEAR
                                    ),
                                    DateUtils.formatDateTime(
                                        dateView.context,
                                        model.date.getTime(),
                                        DateUtils.FORMAT_ABBREV_MONTH or
                                                DateUtils.FORMAT_SHOW_DATE or
                                                DateUtils.FORMAT_SHOW_YEAR
                                    ),
                                    DateUtils.formatDateTime(
                                        dateView.context,
                                        model.date.getTime(),
                                        DateUtils.FORMAT_NUMERIC_DATE or
                                                DateUtils.FORMAT_SHOW_DATE or
                                                DateUtils.FORMAT_NO_YEAR
                                    )
                                ).map { SpannableString(it) }
                                // Text width available inside the padding. A format is kept only
                                // if its width, measured with the view's paint, is strictly below
                                // this value. For example, a 180 px full date in a 150 px space is
                                // skipped in favour of the abbreviated one.
                                val fullWidth = dateView.width - dateView.paddingStart - dateView.paddingEnd
                                datePatterns.firstOrNull { date ->
                                    Layout.getDesiredWidth(date, dateView.paint) < fullWidth
                                }?.toString() ?: datePatterns.last().toString()
                            }
                        }
                    }
                }
            }
        )
        ratingView.bindTo(model.rating)
        setUpLogo(model)
        setUpReview(model.review)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Caps are computed only for a fixed height; under wrap_content the comments keep their
        // full text.
        if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Zero comments or more than two get no caps.
            when (textContainer.childCount) {
                1 -> {
                    val commentView = textContainer.getChildAt(0) as DetailedReviewsItemCommentView
                    // One comment gets as many whole lines as fit. For example, a 100 px container
                    // with 28 px lines gives floor(3.57) = 3.
                    commentView.setMaxLines(
                        floor(
                            textContainer.height.toDouble() / commentView.lineSpacing
                        ).toInt()
                    )
                }
                2 -> {
                    val firstComment = textContainer.getChildAt(0) as DetailedReviewsItemCommentView
                    val secondComment = textContainer.getChildAt(1) as DetailedReviewsItemCommentView
                    // The divider height between the two comments is removed first, and the first
                    // comment's line height is used for both.
                    val totalLines = floor(
                        (textContainer.height - textContainer.dividerDrawable.intrinsicHeight)
                            .toDouble() / firstComment.lineSpacing
                    ).toInt()
                    // Split the lines about 65/35; lines the shorter comment does not need go to the other one
                    val maxFirstLines = Math.round(totalLines * 0.65).toInt()
                    // For example, 10 total lines split as 7 and 3, because Math.round(6.5) is 7.
                    val maxSecondLines = totalLines - maxFirstLines
                    val firstItemActualVisibleLines = min(maxFirstLines, firstComment.lineCount)
                    val secondItemActualVisibleLines = min(maxSecondLines, secondComment.lineCount)
                    val firstItemMaxLines: Int
                    val secondItemMaxLines: Int
                    // The comment with fewer lines keeps only the lines it can show, and the rest
                    // go to the other. For example, with 10 lines, first and second comments of 12
                    // and 2 lines get 8 and 2. When the counts are equal, the first comment is the
                    // one trimmed.
                    if (firstComment.lineCount > secondComment.lineCount) {
                        secondItemMaxLines = secondItemActualVisibleLines
                        firstItemMaxLines = totalLines - secondItemMaxLines
                    } else {
                        firstItemMaxLines = firstItemActualVisibleLines
                        secondItemMaxLines = totalLines - firstItemMaxLines
                    }
                    firstComment.setMaxLines(firstItemMaxLines)
                    secondComment.setMaxLines(secondItemMaxLines)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the measure wait so the date runnable does not run again after detach.
        globalLayoutsDisposable?.dispose()
        globalLayoutsDisposable = null
        super.onDetachedFromWindow()
    }

    private fun setUpLogo(model: HotelReview) {
        // A blank URL clears the logo and its click listener.
        if (!model.gateLogoUrl.isNullOrBlank()) {
            providerLogo.controller =
                Fresco.newDraweeControllerBuilder()
                    .setUri(model.gateLogoUrl)
                    .setOldController(providerLogo.controller)
                    .build()
            // The listener captures this model, so it reports the gate and url of the review bound
            // at that time.
            providerLogo.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    screenActions?.accept(ScreenAction.OnLogoClick(model.gate, model.url))
                }
            })
        } else {
            providerLogo.controller = null
            providerLogo.setOnClickListener(null)
        }
    }

    private fun setUpReview(review: List<HotelReview.Comment>) {
        // Removes the comment views from the previous bind so a recycled item does not add to
        // them.
        textContainer.removeAllViews()
        for (comment in review) {
            // Inflated with textContainer as parent so it gets the right layout params, but not
            // attached; it is added only after binding.
            val commentView = (textContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_hotel_review_item_comment, textContainer, false) as DetailedReviewsItemCommentView
            commentView.bindTo(comment.commentType, comment.text)
            textContainer.addView(commentView)
        }
    }

    companion object {

        fun create(parent: ViewGroup, screenActions: PublishRelay<ScreenAction>?): DetailedReviewsItemView {
            // The relay is assigned after inflation, since the inflater builds the view through
            // its (Context, AttributeSet) constructor.
            return ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_adapter_item_review, parent, false) as DetailedReviewsItemView)
                .apply { this.screenActions = screenActions }
        }
    }
}
