/*
 * Supplies the four adapter delegates for the distance target picker list. Each one claims a
 * single DistanceTargetPickerItemModel row type in isForViewType and inflates its own layout in
 * createView. The three clickable rows all receive a PublishRelay of ViewAction from their
 * constructor, so clicks from every row feed one stream that the caller observes. The group title
 * row gets no relay.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.ui.screen.filters.distance.targetpicker.item.DestinationPointView
import com.calbelor.ui.screen.filters.distance.targetpicker.item.GroupTitleView
import com.calbelor.ui.screen.filters.distance.targetpicker.item.PoiView
import com.calbelor.ui.screen.filters.distance.targetpicker.item.UserLocationView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

object DistanceTargetPickerItemDelegates {

    class GroupTitleDelegate : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is DistanceTargetPickerItemModel.GroupTitle
        }

        /**
         * Inflating with attachToRoot false takes layout params from the parent but leaves
         * attaching the view to the RecyclerView. The cast throws ClassCastException unless the
         * layout's root is a GroupTitleView.
         */
        override fun createView(parent: ViewGroup): View {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return layoutInflater.inflate(
                R.layout.hl_item_distance_target_picker_group_title,
                parent,
                false
            ) as GroupTitleView
        }
    }

    class MapPointDelegate(private val viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>) : BaseAdapterDelegate() {

        /**
         * This matches every DestinationPoint, so both SearchPoint and MapPoint rows are built
         * here. The presenter tells them apart later, when the click arrives.
         */
        override fun isForViewType(item: Any): Boolean {
            return item is DistanceTargetPickerItemModel.DestinationPoint
        }

        override fun createView(parent: ViewGroup): View {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val userLocationView = layoutInflater.inflate(
                R.layout.hl_item_distance_target_picker_destination_point,
                parent,
                false
            ) as DestinationPointView
            // Every view this delegate inflates gets the same relay, so all rows it builds push
            // into one shared stream.
            userLocationView.viewActions = viewActions
            return userLocationView
        }
    }

    class PoiDelegate(private val viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is DistanceTargetPickerItemModel.Poi
        }

        override fun createView(parent: ViewGroup): View {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The layout root must be a PoiView, otherwise the cast fails at inflation time.
            val userLocationView = layoutInflater.inflate(
                R.layout.hl_item_distance_target_picker_poi,
                parent,
                false
            ) as PoiView
            userLocationView.viewActions = viewActions
            return userLocationView
        }
    }

    class UserLocationDelegate(private val viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            // UserLocation is an object, so this check matches only that single instance.
            return item is DistanceTargetPickerItemModel.UserLocation
        }

        override fun createView(parent: ViewGroup): View {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val userLocationView = layoutInflater.inflate(
                R.layout.hl_item_distance_target_picker_user_location,
                parent,
                false
            ) as UserLocationView
            userLocationView.viewActions = viewActions
            return userLocationView
        }
    }
}
