/*
 * Shows the cheaper-nearby-dates tip row for a CheaperDatesViewModel. Each ViewHolder resolves the
 * title prefix and accent colour once, shapes the calendar icon's shadow and forwards taps to the
 * Listener. Binding only builds the title, which is the prefix plus the price difference in the
 * accent colour, and writes today's day of month on the calendar icon.
 */
package ru.cyvatix.screen.results.adapters.delegates

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.color
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.dpToPx
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.util.onSafeClick
import cyvatix.flights.search.results.baseitem.ResultItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import org.threeten.bp.LocalDate

import ru.cyvatix.core.R
import ru.cyvatix.screen.results.viewmodel.CheaperDatesViewModel
import ru.cyvatix.utils.PriceUtil

import timber.log.Timber

class CheaperDatesDelegate(
    private val listener: Listener
) : AbsListItemAdapterDelegate<CheaperDatesViewModel, ResultItem, CheaperDatesDelegate.ViewHolder>() {

    override fun isForViewType(item: ResultItem, items: List<ResultItem>, position: Int): Boolean = item is CheaperDatesViewModel

    override fun onBindViewHolder(item: CheaperDatesViewModel, holder: ViewHolder, payloads: List<Any>) =
        with(holder) {
            val priceDiff = itemView.getString(
                R.string.cheaper_flights_nearest_dates_price_diff,
                PriceUtil.formatPriceWithCurrency(item.priceDiff)
            )
            // Title is headerPrefix, a space, then the price-difference text; only that last part
            // carries priceDiffColor, and SpannedString freezes the builder into immutable text.
            containerView.findViewById<TextView>(R.id.tvTitle).text = SpannedString(
                SpannableStringBuilder()
                    .append(headerPrefix)
                    .append(" ")
                    .color(priceDiffColor) { append(priceDiff) }
            )

            // The day comes from the device clock and default zone at bind time, e.g. the 7th
            // gives "7"; a row left bound across midnight keeps the old day until it is rebound.
            containerView.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tvCalendarDate).text =
                LocalDate.now().dayOfMonth.toString()
        }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(ru.bruimafia.officialtickets.R.layout.item_result_cheaper_dates, parent, false)
            .let { ViewHolder(it, listener) }

    class ViewHolder(
        val containerView: View,
        listener: Listener
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * Resolved once per holder and reused on every bind.
         */
        val headerPrefix = itemView.getString(R.string.cheaper_flights_nearest_dates)
        val priceDiffColor = itemView.getColor(R.color.result_item_tip_price_accent_positive)

        init {
            val ivCalendar = containerView.findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.ivCalendar)
            // The outline only shapes the shadow, so it is set only when the layout gives the icon
            // elevation.
            if (ViewCompat.getElevation(ivCalendar) > 0f) {
                try {
                    ivCalendar.outlineProvider = object : ViewOutlineProvider() {

                        override fun getOutline(view: View, outline: Outline) {
                            // The rect follows the padding, but its top is pushed down by
                            // dpToPx(3), so the shadow starts below the icon's top edge; e.g. a
                            // 48x48 px view with no padding and an offset of 6 px gives the rect
                            // (0, 6, 48, 48).
                            val sideOffset = view.dpToPx(3).toInt()
                            val radius = view.dpToPx(4)
                            outline.setRoundRect(
                                Rect(
                                    /* left = */ view.paddingLeft,
                                    /* top = */ view.paddingTop + sideOffset,
                                    /* right = */ view.width - view.paddingRight,
                                    /* bottom = */ view.height - view.paddingBottom
                                ),
                                /* radius = */ radius
                            )
                        }
                    }
                } catch (e: Exception) {
                    // If assigning the provider fails, elevation is dropped so no shadow is drawn,
                    // and the error is only logged.
                    ivCalendar.elevation = 0f
                    Timber.e(e)
                }
            }

            // The click passes no item or position, so the listener learns only that some
            // cheaper-dates row was tapped.
            itemView.onSafeClick { listener.onCheaperDatesClicked() }
        }
    }

    interface Listener {
        fun onCheaperDatesClicked()
    }
}
