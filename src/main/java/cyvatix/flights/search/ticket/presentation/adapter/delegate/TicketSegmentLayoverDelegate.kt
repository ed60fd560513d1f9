/*
 * Renders a layover row in the ticket list: a heading with the transfer duration and a stack of
 * hint labels, each drawn as a rounded, highlighted chip. On each bind the hint container is
 * emptied and rebuilt from the item's hints. The first hint is merged with the city name and later
 * ones show their own text. A hint with a click action gets an inline info icon and sends that
 * action to the Listener. With no hints, one plain label naming the layover city is shown instead.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.text.setTextWithRoundedBackground
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getString
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentLayoverItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.utils.StringUtils
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

/**
 * Adapter delegate for layover items; the single listener passed in is shared by every holder this
 * delegate creates and only receives hint click actions.
 */
class TicketSegmentLayoverDelegate(private val listener: Listener) :
    AbsListItemAdapterDelegate<TicketSegmentLayoverItem, TicketItem, TicketSegmentLayoverDelegate.ViewHolder>() {

    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int): Boolean {
        return item is TicketSegmentLayoverItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(R.layout.item_ticket_segment_layover, parent, false))
    }

    override fun onBindViewHolder(item: TicketSegmentLayoverItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        with(viewHolder) {
            containerView.findViewById<TextView>(R.id.transferDurationText).text = itemView.getTransferTitle(item)
            // Holders are recycled, so views added for a previous item are removed first; without
            // this, hints from earlier binds would pile up above the new ones.
            containerView.findViewById<LinearLayout>(R.id.hintContainer).removeAllViews()

            item.hints.forEachIndexed { index, hintItem ->
                val hintText = when (index) {
                    0 -> itemView.getTransferDescription(itemView.getString(hintItem.textRes), item.cityName)
                    else -> itemView.getString(hintItem.textRes)
                }
                val hintTextColor = itemView.getColor(hintItem.textColorRes)
                val highlightColor = itemView.getColor(hintItem.highlightColorRes)
                containerView.findViewById<LinearLayout>(R.id.hintContainer).addView(
                    TextView(itemView.context).apply {
                        val infoAvailable = hintItem.clickAction != null
                        setTextAppearance(CoreR.style.TextAppearance_Body2_Medium)
                        setPadding(
                            hintPadding,
                            0,
                            hintPadding,
                            context.resources.getDimensionPixelSize(R.dimen.ticket_highlight_margin)
                        )
                        val hintSpannable = SpannableStringBuilder().apply {
                            append(hintText)

                            if (infoAvailable) {
                                append("  ")
                                // The info icon replaces the last space of the spacing
                                val infoSpan = ImageSpan(context, CoreR.drawable.controls_info_outline)
                                infoSpan.drawable.setTint(hintTextColor)
                                // Worked example: for hint text of length 3, appending two spaces
                                // gives length 5, so the icon span covers index 4 to 5, and three
                                // further spaces then follow the icon.
                                setSpan(infoSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                append("   ")
                            }
                        }
                        setTextWithRoundedBackground(
                            SpannedString(hintSpannable),
                            highlightColor,
                            hintRadius,
                            hintPadding.toFloat()
                        )

                        // The click listener is attached to every hint, but the callback fires
                        // only for hints that carry a click action; tapping the others does
                        // nothing.
                        setOnClickListener {
                            hintItem.clickAction?.let { listener.onTransferHintClick(it) }
                        }
                    }
                )
            }

            // Fallback for an item with no hints: a single plain label built from the layover
            // title and city, with no chip background and no click handling.
            if (item.hints.isEmpty()) {
                containerView.findViewById<LinearLayout>(R.id.hintContainer).addView(
                    TextView(itemView.context).apply {
                        setTextAppearance(CoreR.style.TextAppearance_Body2)
                        text = getString(
                            CoreR.string.ticket_layover_city_pattern,
                            getString(CoreR.string.ticket_layover_title),
                            item.cityName
                        )
                    }
                )
            }
        }
    }

    /**
     * Builds the heading from the formatted duration. When the item has exactly one hint and that
     * hint has a description resource, the long layover description is joined after an em dash.
     * With zero hints, or two or more, singleOrNull yields null, so only the duration is shown.
     */
    private fun View.getTransferTitle(item: TicketSegmentLayoverItem): String {
        return StringUtils.getDurationString(context, item.duration)
            .let { when (item.hints.singleOrNull()?.descriptionRes != null) {
                true -> {
                    getString(
                        CoreR.string.range_template_em_dash,
                        it,
                        getString(CoreR.string.ticket_layover_description_long).decapitalize()
                    )
                }
                false -> it
            } }
    }

    private fun View.getTransferDescription(hintText: String, cityName: String): String =
        getString(CoreR.string.ticket_layover_city_pattern, hintText, cityName)

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        // Read from resources once per holder and reused for every chip. The padding sets each
        // chip's left and right inset and the background padding, and the radius sets the corner
        // rounding.
        val hintPadding = itemView.context.resources.getDimensionPixelSize(R.dimen.ticket_highlight_padding)
        val hintRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.ticket_highlight_radius).toFloat()
    }

    interface Listener {
        fun onTransferHintClick(action: TicketSegmentLayoverItem.HintViewItem.ClickAction)
    }
}
