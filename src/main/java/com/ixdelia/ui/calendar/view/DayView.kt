/*
 * Shows one calendar day. bind takes a DayItem, stores it, and derives visibility, enabled flag,
 * text, typeface and one extra drawable state attribute from the item's enable state and its
 * selector's date state. The attribute is kept in this view's state field and also passed to the
 * inner dayTextView, and both views merge it into their drawable state. Clicks on the overlay read
 * the last bound item and report its date and the view's screen position back to the same
 * selector, so clicks do nothing until bind has run.
 */
package com.ixdelia.ui.calendar.view

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.ixdelia.ui.calendar.model.BaseCalendarDayModel
import com.ixdelia.ui.calendar.model.DateState
import com.ixdelia.ui.calendar.model.DayItem
import kotlinx.android.synthetic.main.item_calendar_day.view.*
import ru.cyvatix.core.R

class DayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, null), BaseCalendarDayView {

    /**
     * Last bound item; it stays null until bind runs, and clicks are ignored while it is null.
     */
    var model: DayItem? = null

    var state: Int = R.attr.cdv_state_disabled

    init {
        inflate(context, R.layout.item_calendar_day, this)
        overlayView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val localModel = model
                // Only DISABLED days ignore clicks; YESTERDAY days still reach
                // onDateSelect.
                if (localModel != null &&
                    localModel.enableState != DayItem.EnableState.DISABLED
                ) {
                    val firstLocation = IntArray(2)
                    this@DayView.getLocationOnScreen(firstLocation)
                    val x = Point(firstLocation[0], firstLocation[1]).x
                    val secondLocation = IntArray(2)
                    this@DayView.getLocationOnScreen(secondLocation)
                    val y = Point(secondLocation[0], secondLocation[1]).y
                    // x and y are this view's top-left corner in screen coordinates, as filled in
                    // by getLocationOnScreen.
                    localModel.dateSelector.onDateSelect(localModel.date, x, y)
                }
            }
        })
    }

    override fun bind(model: BaseCalendarDayModel) {
        model as DayItem
        this.model = model

        visibility = if (model.isVisible) View.VISIBLE else View.INVISIBLE
        isEnabled = model.isSelectable
        dayTextView.text = model.date.dayOfMonth.toString()
        // ENABLED days whose date state is DEFAULT fall back to the disabled attribute, while
        // YESTERDAY days always go through the converter, so they can still show a selection.
        state = when (model.enableState) {
            DayItem.EnableState.DISABLED -> R.attr.cdv_state_disabled
            DayItem.EnableState.ENABLED -> {
                if (model.dateSelector.getDateState(model.date) == DateState.DEFAULT) {
                    R.attr.cdv_state_disabled
                } else {
                    DayStateConverter.convert(model, context.resources.getBoolean(R.bool.is_rtl))
                }
            }
            DayItem.EnableState.YESTERDAY -> {
                DayStateConverter.convert(model, context.resources.getBoolean(R.bool.is_rtl))
            }
        }

        // Every date state except the one with ordinal 7 is shown in bold.
        if (model.dateSelector.getDateState(model.date).ordinal != 7) {
            dayTextView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_bold), Typeface.NORMAL))
        } else {
            dayTextView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_regular), Typeface.NORMAL))
        }

        dayTextView.state = state
        // This state field has no setter, so the refresh must be called here; dayTextView
        // refreshes itself inside its own setter.
        refreshDrawableState()

        // The container and the overlay that receives clicks both get the same description.
        CalendarDayViewContentDescriptionSetter.addDateContentDescription(model, this)
        CalendarDayViewContentDescriptionSetter.addDateContentDescription(model, overlayView)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        FrameLayout.mergeDrawableStates(drawableState, intArrayOf(state))
        return drawableState
    }

    /**
     * Keeps the clickable overlay's enabled flag in step with the container, so the isSelectable
     * value set in bind also reaches the overlay.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        overlayView.isEnabled = enabled
    }
}
