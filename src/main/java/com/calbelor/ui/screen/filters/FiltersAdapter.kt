/*
 * Shows the hotel filter and sort screen as a RecyclerView whose rows come from a delegation
 * adapter, with one delegate per kind of filter or header item. Each delegate receives the shared
 * FiltersComponent, and several also receive one looping ValueAnimator so their animated rows stay
 * in step. The animator runs only while the RecyclerView is on screen: it is started when the
 * adapter is attached and the view is in a window, and it is cancelled on window detach or adapter
 * detach.
 */
package com.calbelor.ui.screen.filters

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.filters.FiltersItemDelegates.AgenciesFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.ChainsFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.DistanceFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.DistrictsFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.GroupTitleDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.HotelAmenitiesFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.HotelNameFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.MealsPaymentFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.PriceFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.PropertyTypesFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.RatingFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.RestoreFiltersDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.RoomAmenitiesFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.SortItemDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.StarRatingFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.UserLanguageFilterDelegate
import com.calbelor.ui.screen.filters.FiltersItemDelegates.VibeFilterDelegate
import com.calbelor.ui.view.hotel.stub.ReviewsCountFilterDelegate

/**
 * Items are untyped, so each delegate decides from the item's class whether it can bind a row, and
 * the manager picks the delegate for each position.
 */
internal class FiltersAdapter(component: FiltersComponent) : ListDelegationAdapter<List<Any>>() {

    /**
     * An item's id is its position, so with stable ids a row keeps its id only while its index in
     * the list does not change.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * This single clock is shared by the delegates it is passed to, so their animations read the
     * same fraction at the same moment.
     */
    private val loopAnimator: ValueAnimator

    init {
        // Each cycle runs from 0 to 1 over 1500 ms and then jumps back to 0, forever, until
        // cancel() is called.
        loopAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1500L
            start()
        }

        // This must be set before the adapter is attached to a RecyclerView, which is why it sits
        // in init.
        setHasStableIds(true)
        delegatesManager
            .addDelegate(AgenciesFilterDelegate(component, loopAnimator))
            .addDelegate(ChainsFilterDelegate(component))
            .addDelegate(DistanceFilterDelegate(component))
            .addDelegate(DistrictsFilterDelegate(component))
            .addDelegate(GroupTitleDelegate())
            .addDelegate(HotelAmenitiesFilterDelegate(component))
            .addDelegate(HotelNameFilterDelegate(component))
            .addDelegate(MealsPaymentFilterDelegate(component, loopAnimator))
            .addDelegate(PriceFilterDelegate(loopAnimator))
            .addDelegate(PropertyTypesFilterDelegate(component, loopAnimator))
            .addDelegate(RatingFilterDelegate())
            .addDelegate(RestoreFiltersDelegate(component, loopAnimator))
            .addDelegate(ReviewsCountFilterDelegate(component))
            .addDelegate(RoomAmenitiesFilterDelegate(component, loopAnimator))
            .addDelegate(SortItemDelegate(component, loopAnimator))
            .addDelegate(StarRatingFilterDelegate(component))
            .addDelegate(UserLanguageFilterDelegate(component))
            .addDelegate(VibeFilterDelegate(component))

        // Starts with an empty, non-null list until the fragment assigns content in bindTo.
        items = emptyList()
    }

    private val windowListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // cancel() clears isStarted, so the animator can be restarted after each detach, and
            // the check stops a second start() from resetting a running cycle.
            if (!loopAnimator.isStarted) loopAnimator.start()
        }

        override fun onViewDetachedFromWindow(v: View) {
            loopAnimator.cancel()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(windowListener)
        // The attach callback fires only on later attachments, so if the list is already in a
        // window the animator has to be started here.
        if (recyclerView.isAttachedToWindow && !loopAnimator.isStarted) loopAnimator.start()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The listener is removed before cancelling so that a later window attach of this
        // RecyclerView cannot restart the animator for an adapter that has left it.
        recyclerView.removeOnAttachStateChangeListener(windowListener)
        loopAnimator.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
