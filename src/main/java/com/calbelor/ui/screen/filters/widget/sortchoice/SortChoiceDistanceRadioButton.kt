/*
 * Radio button for sorting by distance that labels itself with the current distance target and
 * lets the user change that target. The target is read once from the filters repository at
 * construction, and a tap on its label closes the sort sheet before opening the target picker
 * overlay.
 */
package com.calbelor.ui.screen.filters.widget.sortchoice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerFragment
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerOpenSource
import com.calbelor.ui.utils.kotlin.title
import com.calbelor.ui.view.choice.SingleChoiceRadioButton
import com.ixdelia.utils.resources.ResourcesStringProvider
import ru.cyvatix.core.R

class SortChoiceDistanceRadioButton(context: Context, attrs: AttributeSet) : SingleChoiceRadioButton(context, attrs) {
    private lateinit var distanceTarget: DistanceTarget

    init {
        // In layout preview the repository is not consulted, so distanceTarget stays unset;
        // onFinishInflate returns early there for the same reason.
        if (!isInEditMode) {
            // Throws IllegalStateException when no filters or no distance params exist yet, so the
            // button can only be inflated after those are loaded.
            val filters = CoreFiltersComponent.instance.filtersRepository().filters
                ?: error("Required value was null.")
            val params = filters.distanceFilter.params
                ?: error("Required value was null.")
            distanceTarget = params.distanceTarget
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return

        // The label reflects the target captured at construction; a target picked later shows only
        // once the view is created again.
        findViewById<TextView>(R.id.distanceToView).text = distanceTarget.title(ResourcesStringProvider(resources))
        findViewById<TextView>(R.id.distanceToView).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val router = ApplicationComponent.instance.appRouter()
                // The sheet is closed first so the picker overlay opens on its own rather than
                // under the sheet.
                router.closeModalBottomSheet()
                router.openOverlay(DistanceTargetPickerFragment().apply { openSource = DistanceTargetPickerOpenSource.SORT })
            }
        })
    }
}
