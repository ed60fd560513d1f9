/*
 * Four list-adapter delegates, each claiming one item class by a type check and inflating a fixed
 * layout for it. The distance and footer delegates also give each inflated view a relay or
 * callback that they got from their own constructor, so user actions in those rows reach the code
 * that built the delegates.
 */
package com.calbelor.ui.screen.hotel.map.poi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoreItemViewModel
import com.calbelor.ui.screen.hotel.map.poi.view.DistanceItemView
import com.calbelor.ui.screen.hotel.map.poi.view.PoiScoreHeaderView
import com.calbelor.ui.screen.hotel.map.poi.view.ScoreItemView
import com.calbelor.ui.screen.hotel.map.poi.view.ShowMoreFooterView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

object PoiScoresDelegates {

    class PoiScoreDelegate : BaseAdapterDelegate() {
        /**
         * Claims only HotelPoiScoreItemViewModel items, so the score rows and the distance rows
         * below never compete for the same item.
         */
        override fun isForViewType(item: Any): Boolean = item is HotelPoiScoreItemViewModel

        /**
         * The view is inflated with attachToRoot false and cast to ScoreItemView, so the layout's
         * root must be that view or the cast throws ClassCastException.
         */
        override fun createView(parent: ViewGroup): View =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_poi_score_item, parent, false) as ScoreItemView
    }

    /**
     * The one relay passed here is set on every distance row this delegate creates, so all rows
     * report into the same stream.
     */
    class DistancePoiDelegate(private val viewActions: PublishRelay<Any>) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean = item is DistanceMapPoiItemViewModel

        override fun createView(parent: ViewGroup): View =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_poi_score_distance_item, parent, false)
                .apply { (this as DistanceItemView).viewActions = this@DistancePoiDelegate.viewActions }
    }

    class HeaderDelegate : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean = item is HeaderListItem

        override fun createView(parent: ViewGroup): View =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_item_view_poi_score_header, parent, false) as PoiScoreHeaderView
    }

    /**
     * The callback is stored once and set on each footer view this delegate inflates.
     */
    class ShowMoreFooterDelegate(private val onClick: (String) -> Unit) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean = item is ShowMoreListItem

        override fun createView(parent: ViewGroup): View =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_item_view_show_more_footer, parent, false)
                .apply { (this as ShowMoreFooterView).onClick = onClick }
    }
}
