/*
 * Supplies the hotel screen's RecyclerView with one adapter delegate per segment model, each
 * pairing a model class with the view that renders it. Each delegate claims an item in
 * isForViewType with a plain `is` check and builds its view in createView, usually by inflating a
 * layout and casting its root to the expected view class. Delegates built with a PublishRelay hand
 * that relay to their view, so user events from every segment feed one shared screen action
 * stream. BestOfferDelegate also pushes its own appear and disappear actions into that relay as
 * its row enters and leaves the window.
 */
package com.calbelor.ui.screen.hotel.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.ui.screen.hotel.main.model.ErrorModel
import com.calbelor.ui.screen.hotel.main.model.LoadingModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.AmenitiesView
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferView
import com.calbelor.ui.screen.hotel.main.segment.error.ErrorView
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerModel
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerView
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoModel
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoView
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationView
import com.calbelor.ui.screen.hotel.main.segment.loading.LoadingView
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsModel
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsView
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsModel
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsView
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsModel
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * Holds only nested delegate classes and no state, so each adapter creates its own delegate
 * instances and passes in the relay it wants to receive events on.
 */
object HotelModelAdapterDelegates {

    /**
     * Builds the loading row, which gets no action relay.
     */
    class LoadingDelegate : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is LoadingModel
        }

        override fun createView(parent: ViewGroup): View {
            // The cast fails with ClassCastException if the layout's root is not a LoadingView, so
            // the layout and view class must stay in step.
            return LayoutInflater.from(parent.context).inflate(R.layout.hl_loading_view, parent, false) as LoadingView
        }
    }

    /**
     * Builds the error row and wires it to the screen relay passed in by whoever assembles the
     * adapter.
     */
    class ErrorDelegate(
        val screenActions: PublishRelay<Any>
    ) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is ErrorModel
        }

        override fun createView(parent: ViewGroup): View {
            // attachToRoot is false because RecyclerView adds the returned view to its parent
            // itself, and attaching it here as well would break that.
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.hl_error_view, parent, false) as ErrorView
            // Assigned before the view is returned, so the view holds the relay before it is ever
            // bound or shown.
            view.uiActions = screenActions
            return view
        }
    }

    /**
     * Builds the banner row and connects its events to the shared relay.
     */
    class HotelBannerDelegate(
        val screenActions: PublishRelay<Any>
    ) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is HotelBannerModel
        }

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.hl_hotel_segment_banner, parent, false) as HotelBannerView
            // This view names its relay property uiEvents rather than uiActions, but it receives
            // the same relay instance.
            view.uiEvents = screenActions
            return view
        }
    }

    /**
     * Builds the best offer row and also reports its visibility, so it both passes the relay to
     * its view and emits its own actions into it.
     */
    class BestOfferDelegate(
        val screenActions: PublishRelay<Any>
    ) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is BestOfferModel
        }

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.hl_hotel_segment_best_offer, parent, false) as BestOfferView
            view.bestOfferActions = screenActions
            return view
        }

        /**
         * Emits OnBestOfferAppear each time the row attaches, which can happen repeatedly as it
         * scrolls in and out. Holders whose adapterPosition is NO_POSITION, such as ones being
         * removed, emit nothing.
         */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                screenActions.accept(BestOfferDelegate.Actions.OnBestOfferAppear)
            }
        }

        /**
         * Mirrors the attach hook, so a subscriber sees alternating appear and disappear actions
         * for a row that scrolls normally.
         */
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                screenActions.accept(BestOfferDelegate.Actions.OnBestOfferDisappear)
            }
        }

        /**
         * Both actions are singleton objects, so subscribers can match them with `is` or by
         * identity without comparing any fields.
         */
        sealed class Actions {
            object OnBestOfferAppear : Actions()
            object OnBestOfferDisappear : Actions()
        }
    }

    /**
     * Builds the location row and passes the relay through the view's uiEvents property.
     */
    class HotelLocationDelegate(
        val screenActions: PublishRelay<Any>
    ) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is HotelLocationModel
        }

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.hl_hotel_segment_location, parent, false) as HotelLocationView
            view.uiEvents = screenActions
            return view
        }
    }

    /**
     * Builds the hotel info row, which receives no relay and so cannot send actions to the screen.
     */
    class HotelInfoDelegate : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is HotelInfoModel
        }

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.hl_hotel_segment_info, parent, false) as HotelInfoView
        }
    }

    /**
     * Builds the ratings row, which is display only and has no relay.
     */
    class HotelRatingsDelegate : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is RatingsModel
        }

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.hl_hotel_segment_ratings, parent, false) as RatingsView
        }
    }

    /**
     * Builds the reviews row and passes the relay through uiActions.
     */
    class ReviewsDelegate(
        val screenActions: PublishRelay<Any>
    ) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is ReviewsModel
        }

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.hl_hotel_segment_reviews, parent, false) as ReviewsView
            view.uiActions = screenActions
            return view
        }
    }

    /**
     * Claims only HotelAmenitiesModel items and shares its view class with RoomAmenitiesDelegate.
     */
    class HotelAmenitiesDelegate : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is HotelAmenitiesModel
        }

        override fun createView(parent: ViewGroup): View {
            // Relies on the AmenitiesView.create factory instead of inflating a layout here, so
            // how the view is built stays inside AmenitiesView.
            return AmenitiesView.create(parent)
        }
    }

    /**
     * Produces the same AmenitiesView as HotelAmenitiesDelegate. Only the model type it claims
     * tells the two delegates apart.
     */
    class RoomAmenitiesDelegate : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is RoomAmenitiesModel
        }

        override fun createView(parent: ViewGroup): View {
            return AmenitiesView.create(parent)
        }
    }

    /**
     * Builds the suggestions row and connects its actions to the shared relay.
     */
    class SuggestionsDelegate(
        val screenActions: PublishRelay<Any>
    ) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is SuggestionsModel
        }

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.hl_hotel_segment_suggestions, parent, false) as SuggestionsView
            view.uiActions = screenActions
            return view
        }
    }
}
