/*
 * Shows a horizontally scrolling hotel reviews segment that renders one ReviewsModel state at a
 * time and turns user input into Actions values. bindTo hides the all-reviews button, the list,
 * the loading view and the error view, then shows only what the current state needs. It installs
 * either a ReviewsAdapter over full reviews or a HighlightsAdapter over highlights. Item clicks
 * arrive on one of two typed relays that are given to each view holder. onFinishInflate forwards
 * those relays, the two button clicks and list scrolls into uiActions. setHorizontalOffsets widens
 * the header margins and the list padding by the same amount.
 */
package com.calbelor.ui.screen.hotel.main.segment.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getDrawable

import com.calbelor.ui.screen.hotel.main.adapter.HotelScreenOffsetDecoration
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.calbelor.ui.screen.hotel.reviews.detailed.item.review.DetailedReviewsItemView
import com.calbelor.ui.screen.hotel.reviews.summarized.item.review.SummarizedReviewsItemView
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.calbelor.utils.AndroidUtils
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.recycler.decoration.DividerItemDecoration
import com.ixdelia.ui.recycler.nestedrecyclerview.NestedChildRecyclerView

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import ru.cyvatix.core.R

class ReviewsView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), HotelScreenOffsetDecoration.HorizontalRecyclerViewSegment, ItemView<ReviewsModel> {

    /**
     * Every value this view pushes into uiActions is one of these types, so a consumer can tell
     * the events apart with a when over Actions.
     */
    sealed class Actions {
        object OnShowAllReviews : Actions()
        data class OnReviewClick(val review: HotelReview) : Actions()
        data class OnReviewHighlightClick(
            val review: HotelRatingsData.HotelReviewHighlight
        ) : Actions()

        data class OnReviewsSwipe(
            val position: Int
        ) : Actions()

        object OnRetryAfterError : Actions()
    }

    /**
     * These relays are created once per view and reused by every adapter that bindTo installs, so
     * the single subscription made in onFinishInflate still covers items bound later.
     */
    val reviewsClicksRelay = PublishRelay.create<HotelReview>()
    val reviewsHighlightsClicksRelay =
        PublishRelay.create<HotelRatingsData.HotelReviewHighlight>()

    /**
     * This must be assigned before the first click, scroll or list layout. onScrolled can fire
     * after layout, and reading this property before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiActions: PublishRelay<Any>

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout preview runs without the runtime wiring, so the listeners and relay
        // subscriptions are skipped there.
        if (isInEditMode) {
            return
        }

        findViewById<AppCompatButton>(R.id.allReviewsBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(Actions.OnShowAllReviews)
            }
        })

        findViewById<TextView>(R.id.button).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(Actions.OnRetryAfterError)
            }
        })

        // Subscribing here rather than in bindTo gives each relay exactly one forwarding
        // subscriber, however many times bindTo runs.
        reviewsClicksRelay.subscribe { review ->
            uiActions.accept(Actions.OnReviewClick(review))
        }
        reviewsHighlightsClicksRelay.subscribe { highlight ->
            uiActions.accept(Actions.OnReviewHighlightClick(highlight))
        }

        // The error texts are set once, and bindTo afterwards only toggles the error view's
        // visibility.
        findViewById<TextView>(R.id.message).setText(R.string.hl_hotel_reviews_error)
        findViewById<TextView>(R.id.button).setText(R.string.hl_hotel_reviews_error_btn)

        // This is kept as a local so the scroll listener below can query it directly without
        // casting the RecyclerView's layoutManager.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).layoutManager = layoutManager
        findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).setHasFixedSize(true)
        findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).addItemDecoration(
            DividerItemDecoration(
                0,
                getDrawable(R.drawable.hl_hotel_segment_divider)
            )
        )

        // onScrolled fires on every scroll step, so one swipe can publish several OnReviewsSwipe
        // values, often with the same position. findLastCompletelyVisibleItemPosition gives -1
        // (NO_POSITION) while no item is fully visible, for example midway between two pages.
        findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                uiActions.accept(Actions.OnReviewsSwipe(layoutManager.findLastCompletelyVisibleItemPosition()))
            }
        })

        // Tablets scroll freely between items, phones snap one page at a time
        val snapHelper = when {
            AndroidUtils.isTablet(context) -> LinearSnapHelper()
            else -> PagerSnapHelper()
        }

        snapHelper.attachToRecyclerView(findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView))

        // Applies the base 16dp spacing immediately, so the layout is correct even if the host
        // never sets an offset.
        setHorizontalOffsets(0)
    }

    /**
     * The offset is added in pixels on top of the converted 16dp. If dpToPx(context, 16) returns
     * 32 and offsets is 10, the header gets 42 margin and the list gets 42 padding on each side.
     */
    override fun setHorizontalOffsets(offsets: Int) {
        val defaultMargin = AndroidUtils.dpToPx(context, 16)
        val defaultPadding = AndroidUtils.dpToPx(context, 16)
        val margin = defaultMargin + offsets
        (findViewById<TextView>(R.id.header).layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = margin
            marginEnd = margin
        }

        val padding = defaultPadding + offsets
        // Only the start and end padding change; the current top and bottom padding are read back
        // and passed through unchanged.
        findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).setPaddingRelative(
            padding,
            findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).paddingTop,
            padding,
            findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).paddingBottom
        )
    }

    /**
     * Everything is hidden first so nothing from the previous state stays visible. The Empty state
     * therefore leaves the whole segment blank.
     */
    override fun bindTo(model: ReviewsModel) {
        findViewById<AppCompatButton>(R.id.allReviewsBtn).visibility = View.GONE
        findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).visibility = View.GONE
        findViewById<MaterialProgressBar>(R.id.loadingView).visibility = View.GONE
        findViewById<View>(R.id.errorView).visibility = View.GONE

        when (model) {
            is ReviewsModel.ReviewsLoaded -> {
                if (model.showAllReviewsButton) {
                    findViewById<AppCompatButton>(R.id.allReviewsBtn).visibility = View.VISIBLE
                }
                findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).visibility = View.VISIBLE
                // Each bind builds a fresh adapter over model.items instead of updating the old
                // one, so the list is redrawn from scratch on every loaded state.
                findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).adapter =
                    ReviewsAdapter(model.items, reviewsClicksRelay)
            }
            is ReviewsModel.ReviewsHighlightsLoaded -> {
                if (model.showAllReviewsButton) {
                    findViewById<AppCompatButton>(R.id.allReviewsBtn).visibility = View.VISIBLE
                }
                findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).visibility = View.VISIBLE
                findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).adapter = HighlightsAdapter(
                    model.items,
                    reviewsHighlightsClicksRelay
                )
            }
            is ReviewsModel.Loading -> findViewById<MaterialProgressBar>(R.id.loadingView).visibility = View.VISIBLE
            is ReviewsModel.Error -> findViewById<View>(R.id.errorView).visibility = View.VISIBLE
            is ReviewsModel.Empty -> Unit
        }
    }

    /**
     * This adapter has a single view type. onBindViewHolder's cast relies on onCreateViewHolder
     * always returning a SimpleViewHolder.
     */
    class ReviewsAdapter(
        val items: List<HotelReview>,
        val clickRelay: PublishRelay<HotelReview>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as SimpleViewHolder<HotelReview>).bindTo(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = DetailedReviewsItemView.create(parent, null)
            // With a single review, the card keeps the height it was created with. With several
            // reviews, every card gets the fixed segment height so the row stays even.
            // MATCH_PARENT width makes each card span the list's width, one card per page.
            view.layoutParams = when {
                itemCount == 1 -> ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    view.layoutParams.height
                )
                else -> ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    view.resources.getDimensionPixelSize(R.dimen.hl_hotel_segment_list_item_height)
                )
            }
            return SimpleViewHolder(view, clickRelay)
        }
    }

    class HighlightsAdapter(
        val items: List<HotelRatingsData.HotelReviewHighlight>,
        val clickRelay: PublishRelay<HotelRatingsData.HotelReviewHighlight>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as SimpleViewHolder<HotelRatingsData.HotelReviewHighlight>).bindTo(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflating against parent with attachToRoot false gives the root view layout params
            // from parent, which are then read for their height below.
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rawLayoutView = layoutInflater.inflate(R.layout.hl_adapter_item_highlight, parent, false)
            // The layout's root view must be a SummarizedReviewsItemView, or this cast throws
            // ClassCastException.
            val view = rawLayoutView as SummarizedReviewsItemView
            // This uses the same sizing rule as ReviewsAdapter: natural height for a lone
            // highlight, the fixed segment height when there are several.
            view.layoutParams = when {
                itemCount == 1 -> ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    view.layoutParams.height
                )
                else -> ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    view.resources.getDimensionPixelSize(R.dimen.hl_hotel_segment_list_item_height)
                )
            }
            // Every holder gets the same relay, so a click on any highlight reaches
            // reviewsHighlightsClicksRelay and from there uiActions.
            return SimpleViewHolder(view, clickRelay)
        }
    }
}
