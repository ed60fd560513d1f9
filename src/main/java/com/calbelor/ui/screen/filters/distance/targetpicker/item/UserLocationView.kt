/*
 * Row view that embeds a CurrentLocationView in the picker list. Each location the embedded view
 * reports is converted to Coordinates and emitted as an OnUserLocationClick action. Actions go
 * into a relay that the owner must assign before the first location arrives.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.internal.ads.DistanceUtils
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerItemModel
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView
import com.calbelor.ui.view.CurrentLocationView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class UserLocationView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    ItemView<DistanceTargetPickerItemModel.UserLocation> {

    /**
     * The location callback reads this relay when it fires, so it has to be initialised before any
     * location is reported.
     */
    lateinit var viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>

    override fun bindTo(model: DistanceTargetPickerItemModel.UserLocation) {
        // The listener is set on every bind and replaces any earlier one; the model's contents are
        // not read in this method.
        findViewById<CurrentLocationView>(R.id.locationView).locationListener = { location ->
            viewActions.accept(DistanceTargetPickerView.ViewAction.OnUserLocationClick(DistanceUtils.toCoordinates(location)))
        }
    }

    override fun bindTo(model: DistanceTargetPickerItemModel.UserLocation, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }
}
