/*
 * Collects the adapter delegates that turn results list item models into card views. Each delegate
 * inflates one layout in createView and casts the root to its card type. In isForViewType it
 * claims items by equality with a single model value, or by type for group titles and profile
 * action buttons. Delegates that need outside wiring take it in their constructor and hand it to
 * every view they create: a relay for distance and profile action cards, an animator for the price
 * card's shimmer.
 */
package com.calbelor.ui.screen.search.list.card

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.feature.profile.main.item.ProfileActionButtonItemView
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.screen.search.list.card.distancefilter.DistanceFilterCardView
import com.calbelor.ui.screen.search.list.card.distancetarget.DistanceTargetCardView
import com.calbelor.ui.screen.search.list.card.price.PriceFilterCardView
import com.calbelor.ui.screen.search.list.card.rating.RatingFilterCardView
import com.calbelor.ui.screen.search.list.card.title.GroupTitleCardView
import com.calbelor.ui.screen.search.list.card.tough.AdjustFiltersCardView
import com.calbelor.ui.screen.search.list.card.tough.ToughFiltersCardView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import ru.cyvatix.core.R

object ResultsItemDelegates {

    class AdjustFilters : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): AdjustFiltersCardView {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflating with attachToRoot false leaves attaching to the RecyclerView; the cast
            // fails at runtime if the layout's root is not this card type.
            return layoutInflater.inflate(
                R.layout.hl_card_adjust_filters,
                parent,
                false,
            ) as AdjustFiltersCardView
        }

        override fun isForViewType(item: Any): Boolean {
            // Equality, not a type check, so only items equal to the AdjustFilters value get this
            // card.
            return item == ResultsItemModel.AdjustFilters
        }
    }

    /**
     * One relay is shared: every card this delegate creates pushes its actions into the same
     * PublishRelay.
     */
    class ClosableDistanceFilter(
        private val viewActions: PublishRelay<Any>,
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): DistanceTargetCardView {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            return (layoutInflater.inflate(
                R.layout.hl_card_filter_distance,
                parent,
                false,
            ) as DistanceTargetCardView).also {
                // Wired at creation rather than on bind, so recycled views keep the same relay.
                it.viewActions = viewActions
            }
        }

        override fun isForViewType(item: Any): Boolean {
            return item == ResultsItemModel.ClosableDistanceFilter
        }
    }

    class DistanceFilter : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): DistanceFilterCardView {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            return layoutInflater.inflate(
                R.layout.hl_card_filter_distance_top,
                parent,
                false,
            ) as DistanceFilterCardView
        }

        override fun isForViewType(item: Any): Boolean {
            return item == ResultsItemModel.DistanceFilter
        }
    }

    class GroupTitle : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): GroupTitleCardView {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            return layoutInflater.inflate(
                R.layout.hl_card_group_title,
                parent,
                false,
            ) as GroupTitleCardView
        }

        override fun isForViewType(item: Any): Boolean {
            // A type check, so every GroupTitle instance, whatever its content, gets this card.
            return item is ResultsItemModel.GroupTitle
        }
    }

    class PriceFilter : BaseAdapterDelegate {

        // The constructor used decides whether this builds the price card or the profile action button.
        private val isProfileActionButton: Boolean
        /**
         * Exactly one of shimmerAnimator and profileItemViewActions is non-null, matching
         * isProfileActionButton; the !! reads in createView rely on this.
         */
        private val shimmerAnimator: ValueAnimator?
        private val profileItemViewActions: Relay<Any>?

        constructor(shimmerAnimator: ValueAnimator) : super() {
            this.isProfileActionButton = false
            this.shimmerAnimator = shimmerAnimator
            this.profileItemViewActions = null
        }

        /**
         * Action button mode: isForViewType claims ProfileItemModel.ActionButtonItemModel items
         * instead of the price filter value.
         */
        constructor(profileItemViewActions: Relay<Any>) : super() {
            this.isProfileActionButton = true
            this.shimmerAnimator = null
            this.profileItemViewActions = profileItemViewActions
        }

        override fun createView(parent: ViewGroup): View {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            return when (isProfileActionButton) {
                false -> layoutInflater.inflate(
                    R.layout.hl_card_filter_price,
                    parent,
                    false,
                ) as PriceFilterCardView

                true -> layoutInflater.inflate(
                    R.layout.hl_view_profile_item_action_button,
                    parent,
                    false,
                ) as ProfileActionButtonItemView
            }.also {
                // The branch follows the inflated view's type, which follows the mode flag, so
                // each !! reads the field its constructor set.
                when (it) {
                    is PriceFilterCardView -> {
                        it.findViewById<ShimmerLayout>(R.id.shimmerLayout)
                            .setValueAnimator(shimmerAnimator!!)
                    }

                    is ProfileActionButtonItemView -> it.viewActions = profileItemViewActions!!
                }
            }
        }

        override fun isForViewType(item: Any): Boolean {
            return when (isProfileActionButton) {
                false -> item == ResultsItemModel.PriceFilter
                true -> item is ProfileItemModel.ActionButtonItemModel
            }
        }
    }

    class RatingFilter : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): RatingFilterCardView {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            return layoutInflater.inflate(
                R.layout.hl_card_filter_rating,
                parent,
                false,
            ) as RatingFilterCardView
        }

        override fun isForViewType(item: Any): Boolean {
            return item == ResultsItemModel.RatingFilter
        }
    }

    class ToughFilters : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): ToughFiltersCardView {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            return layoutInflater.inflate(
                R.layout.hl_card_tough_filters,
                parent,
                false,
            ).let {
                it as ToughFiltersCardView

                // The card fills the list height left below the first item.
                val recyclerView = parent as RecyclerView
                // If there is no layout manager or position 0 is not laid out yet, the first item
                // counts as 0 and the card takes the full inner height.
                val itemsViewHeight = recyclerView.layoutManager?.findViewByPosition(0)?.height ?: 0
                val parentTopBottomPadding = recyclerView.paddingTop + recyclerView.paddingBottom
                // Example: a list 1800 px tall with 24 px top and bottom padding and a 600 px
                // first item gives 1800 - 48 - 600 = 1152 px; a first item taller than the space
                // gives zero or less.
                val toughFiltersMinHeight =
                    recyclerView.height - parentTopBottomPadding - itemsViewHeight

                // The height is fixed once at creation, so a recycled card keeps the height
                // measured then.
                it.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toughFiltersMinHeight)

                it
            }
        }

        override fun isForViewType(item: Any): Boolean {
            return item == ResultsItemModel.ToughFilters
        }
    }
}
