/*
 * Row view for a destination point in the picker list. It shows the target's title and turns a tap
 * into an OnSearchPointClick action. The action is pushed into a relay that the owner shares
 * across rows and must assign before any tap.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerItemModel
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView
import com.calbelor.ui.utils.kotlin.title
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.resources.ResourcesStringProvider
import ru.cyvatix.core.R

class DestinationPointView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ItemView<DistanceTargetPickerItemModel.DestinationPoint> {

    /**
     * Must be set before the first click, because the click listener reads it at click time; an
     * unset relay throws when tapped.
     */
    lateinit var viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>

    override fun bindTo(model: DistanceTargetPickerItemModel.DestinationPoint) {
        findViewById<TextView>(R.id.name).text = model.target.title(ResourcesStringProvider(resources))
        // Each bind replaces the previous listener, so a recycled row emits only the model it was
        // last bound to.
        setOnClickListener {
            viewActions.accept(DistanceTargetPickerView.ViewAction.OnSearchPointClick(model))
        }
    }

    /**
     * Payload-based partial updates are not handled here and go to ItemView's default behaviour.
     */
    override fun bindTo(model: DistanceTargetPickerItemModel.DestinationPoint, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }
}
