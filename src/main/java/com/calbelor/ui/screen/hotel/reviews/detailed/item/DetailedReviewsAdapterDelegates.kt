/*
 * Supplies the adapter delegates that turn each kind of detailed-review list item into a view.
 * Each delegate claims exactly one Item subtype through isForViewType and inflates or creates the
 * matching view. Header, trusted-gate, gate-selector and footer rows go through
 * BaseAdapterDelegate, while review rows use an AbsListItemAdapterDelegate with a
 * SimpleViewHolder. The delegates that take a PublishRelay hand it to their views so those views
 * can send ScreenAction events back to the screen.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item
import com.calbelor.ui.screen.hotel.reviews.detailed.item.review.DetailedReviewsItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

object DetailedReviewsAdapterDelegates {

    class HeaderDelegate : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            // The inflated root is cast to DetailedReviewsHeaderView, so the layout's root element
            // must be that class or inflation fails with a ClassCastException.
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.hl_hotel_review_item_header, parent, false) as DetailedReviewsHeaderView
        }

        override fun isForViewType(item: Any): Boolean {
            // Only Item.Header matches, so each subtype needs exactly one delegate claiming it.
            return item is Item.Header
        }
    }

    class ItemDelegate(
        private val screenActions: PublishRelay<ScreenAction>
    ) : AbsListItemAdapterDelegate<Item, Any, SimpleViewHolder<HotelReview>>() {

        /**
         * Only Item.Review rows reach this delegate, and onBindViewHolder's cast relies on that.
         */
        override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
            return item is Item.Review
        }

        override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<HotelReview> {
            // Each review view gets the relay at creation, so events from recycled holders still
            // reach the same stream.
            return SimpleViewHolder(
                DetailedReviewsItemView.create(
                    parent = parent,
                    screenActions = screenActions
                )
            )
        }

        override fun onBindViewHolder(item: Item, holder: SimpleViewHolder<HotelReview>, payloads: MutableList<Any>) {
            // Payloads are ignored, so every bind, including partial updates, redraws the whole
            // review.
            holder.bindTo((item as Item.Review).review)
        }
    }

    class TrustedGateDelegate : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The cast only checks the layout root type; this view needs no relay.
            return inflater.inflate(R.layout.hl_hotel_review_item_trusted_gate, parent, false) as DetailedReviewsTrustedGateView
        }

        override fun isForViewType(item: Any): Boolean {
            return item is Item.TrustedGate
        }
    }

    class GateSelectorDelegate(
        private val screenActions: PublishRelay<ScreenAction>
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The cast is needed to set screenActions right after inflation, before any bind or
            // click can happen.
            return (inflater.inflate(R.layout.hl_hotel_review_item_gate_selector, parent, false) as DetailedReviewsGateSelectorView)
                .also { it.screenActions = screenActions }
        }

        override fun isForViewType(item: Any): Boolean {
            return item is Item.GateSelector
        }
    }

    class FooterDelegate(
        private val screenActions: PublishRelay<ScreenAction>
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The footer's relay field is named viewActions, but it receives the same
            // screenActions relay.
            return (inflater.inflate(R.layout.hl_hotel_review_item_footer, parent, false) as DetailedReviewsFooterView)
                .also { it.viewActions = screenActions }
        }

        override fun isForViewType(item: Any): Boolean {
            return item is Item.Footer
        }
    }
}
