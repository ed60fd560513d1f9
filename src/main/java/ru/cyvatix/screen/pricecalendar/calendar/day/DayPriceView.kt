/*
 * Draws one price calendar day cell and forwards taps on it to the day's date selector. The
 * calendar calls bind with a DayPriceItem, which sets the day number, the typeface, the price text
 * and colour, and a custom state attribute. That attribute is merged into the drawable state, so
 * the background drawable can style the cell by it. A full-size overlay view takes the clicks and
 * is kept enabled in step with the cell.
 */
package ru.cyvatix.screen.pricecalendar.calendar.day

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.ixdelia.ui.calendar.model.BaseCalendarDayModel
import com.ixdelia.ui.calendar.model.DayItem
import com.ixdelia.ui.calendar.view.BaseCalendarDayView
import com.ixdelia.ui.calendar.view.CalendarDayViewContentDescriptionSetter
import com.ixdelia.ui.calendar.view.DayStateConverter
import com.ixdelia.ui.calendar.view.DayTextView
import ru.cyvatix.core.R
import ru.cyvatix.screen.pricecalendar.model.PriceInfo

class DayPriceView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), BaseCalendarDayView {

    /**
     * Custom drawable state attribute, added to the view's drawable state in
     * onCreateDrawableState; it starts as disabled until bind converts the real day state.
     */
    private var state: Int = R.attr.cdv_state_disabled
    /**
     * Last bound item; the click listener reads it, so taps before the first bind do nothing.
     */
    private var model: DayPriceItem? = null

    init {
        // Inflates the layout with this view as its root, so the day and price text views and the
        // overlay become children of this cell.
        inflate(context, ru.bruimafia.officialtickets.R.layout.price_calendar_item_day_with_price, this)
        setBackgroundResource(R.drawable.bg_calendar_day)
        findViewById<View>(R.id.overlayView).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // Taps on disabled days are ignored; any other enable state reports the date with
                // the on-screen position of the cell's top-left corner.
                model?.dayInfo?.let {
                    if (it.enableState != DayItem.EnableState.DISABLED) {
                        // Each coordinate comes from its own getLocationOnScreen call: index 0 of
                        // the array is x and index 1 is y.
                        it.dateSelector.onDateSelect(
                            it.date,
                            IntArray(2)
                                .apply { this@DayPriceView.getLocationOnScreen(this) }
                                .let { (x, y) -> Point(x, y) }.x,
                            IntArray(2)
                                .apply { this@DayPriceView.getLocationOnScreen(this) }
                                .let { (x, y) -> Point(x, y) }.y,
                        )
                    }
                }
            }
        })
    }

    override fun bind(model: BaseCalendarDayModel) {
        // Only DayPriceItem is supported; any other model type makes this cast throw.
        this.model = model as DayPriceItem
        model.dayInfo.run {
            // INVISIBLE rather than GONE keeps the cell's space, so the day grid stays aligned.
            visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            this@DayPriceView.isEnabled = isSelectable
            findViewById<DayTextView>(R.id.dayTextView).text =
                date.dayOfMonth.toString()
            // DateState ordinal 7 is drawn in the regular style, all others in bold
            findViewById<DayTextView>(R.id.dayTextView).setTypeface(
                if (dateSelector.getDateState(date).ordinal == 7) {
                    Typeface.defaultFromStyle(
                        Typeface.NORMAL
                    )
                } else {
                    Typeface.defaultFromStyle(
                        Typeface.BOLD
                    )
                }
            )
            // The converted attribute is stored before refreshDrawableState runs, so the
            // background picks it up.
            state = DayStateConverter.convert(model.dayInfo, context.resources.getBoolean(R.bool.is_rtl))
            // Inside run, isEnabled is read from the day item, so a disabled item shows the
            // disabled state on the text whatever its converted state is.
            findViewById<DayTextView>(R.id.dayTextView).state = if (isEnabled) state else R.attr.cdv_state_disabled
            CalendarDayViewContentDescriptionSetter.addDateContentDescription(this, this@DayPriceView)
            // The same date description goes on the overlay as well, since the overlay is the view
            // that receives clicks.
            CalendarDayViewContentDescriptionSetter.addDateContentDescription(
                this,
                findViewById<View>(R.id.overlayView)
            )
        }

        val price = model.priceInfo?.price
        // Only a LOW price state gets the accent colour; any other state, or a missing price, uses
        // the regular price colour.
        val priceColor = if (model.priceInfo?.priceState == PriceInfo.PriceState.LOW) ru.bruimafia.officialtickets.R.color.cv_text_accent_secondary else R.color.calendar_text_price
        // The first four DateState values hide the price
        val isEnabledLocal = when (model.dayInfo.dateSelector.getDateState(model.dayInfo.date).ordinal) {
            // For the remaining states the day item's isEnabled decides, and it defaults to true
            // if no model is stored.
            0, 1, 2, 3 -> false
            else -> this.model?.dayInfo?.isEnabled ?: true
        }

        // Price text is shown only when a price exists, the cell is selectable and the state check
        // above allows it; otherwise it is cleared.
        findViewById<TextView>(R.id.priceTextView).text =
            if ((price != null) && (isEnabled && isEnabledLocal)) price else null
        findViewById<TextView>(R.id.priceTextView).setTextColor(ContextCompat.getColor(context, priceColor))
        // Without this call the background would keep the old state until some other state change.
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so the custom state attribute can be merged into the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        mergeDrawableStates(drawableState, intArrayOf(state))
        return drawableState
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The overlay handles taps, so it must follow the cell's enabled flag or a disabled cell
        // would still react.
        findViewById<View>(R.id.overlayView).isEnabled = enabled
    }
}
