/*
 * Binds the baggage row of a ticket details list as a RecyclerView adapter delegate.
 * onCreateViewHolder inflates the row and wires the add-baggage container to the listener once,
 * and onBindViewHolder then styles the row in two independent passes, first from baggageState and
 * then from upsellState. Because rows are recycled, each baggage branch sets the icon, info icon
 * visibility, value text, color, typeface and row click listener anew. The listener receives both
 * switcher clicks and info clicks, and the delegate keeps no other state.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getColor
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketBaggageUpsellItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import kotlinx.android.synthetic.main.item_ticket_baggage_upsell.view.*
import ru.bruimafia.officialtickets.R

class TicketBaggageUpsellDelegate(
    val listener: Listener,
) : AbsListItemAdapterDelegate<TicketBaggageUpsellItem, TicketItem, RecyclerView.ViewHolder>() {

    interface Listener {
        fun onBaggageUpsellSwitcherClicked()
        fun onBaggageUpsellInfoClicked()
    }

    /**
     * Claims only TicketBaggageUpsellItem entries; the list and position are not consulted.
     */
    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int) =
        item is TicketBaggageUpsellItem

    override fun onBindViewHolder(
        item: TicketBaggageUpsellItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // The cast holds because onCreateViewHolder only ever returns this delegate's own
        // ViewHolder.
        val viewHolder = holder as ViewHolder

        // Baggage state
        when (item.baggageState) {
            is TicketBaggageUpsellItem.BaggageState.Included -> {
                // The same positive color tints the icon and, below, the value text.
                val iconColor = viewHolder.itemView
                    .getColor(R.color.ticket_details_baggage_sale_up_text_positive)

                viewHolder.containerView.baggageIcon.apply {
                    setImageResource(R.drawable.ic_luggage_included)
                    setImageTintList(ColorStateList.valueOf(iconColor))
                    visibility = View.VISIBLE
                }

                // The info icon and row click apply only when baggage is not included, so they are
                // cleared here in case the recycled row last showed that state.
                viewHolder.containerView.baggageInfoIcon.visibility = View.GONE
                viewHolder.itemView.setOnClickListener(null)

                viewHolder.containerView.baggageValue.apply {
                    setTextColor(iconColor)
                    setTypeface(
                        ResourcesCompat.getFont(
                            viewHolder.context,
                            ru.cyvatix.core.R.font.roboto_medium
                        ),
                        Typeface.NORMAL
                    )
                    // baggageState is smart-cast to Included here, which exposes its description.
                    text = item.baggageState.description
                }
            }
            is TicketBaggageUpsellItem.BaggageState.NotIncluded -> {
                // True for any Available upsell, whether Added or NotAdded.
                val mustShowUpsell = item.upsellState is TicketBaggageUpsellItem.UpsellState.Available

                val textColor = viewHolder.itemView
                    .getColor(R.color.ticket_details_baggage_sale_up_text_negative)

                val iconColor = viewHolder.itemView
                    .getColor(R.color.ticket_details_baggage_sale_up_icon)

                // Example: NotIncluded with NotAvailable picks the not-available string, shows the
                // info icon, makes the row click call onBaggageUpsellInfoClicked, and hides the
                // add-baggage group below.
                val stringResId =
                    if (mustShowUpsell) ru.cyvatix.core.R.string.ticket_details_baggage_upsell_not_included
                    else ru.cyvatix.core.R.string.ticket_details_baggage_upsell_not_included_not_available

                viewHolder.containerView.baggageIcon.apply {
                    setImageResource(R.drawable.ic_luggage_not_included)
                    setImageTintList(ColorStateList.valueOf(iconColor))
                    visibility = View.VISIBLE
                }

                // The info icon appears only when no upsell can be offered, matching the row click
                // set below.
                viewHolder.containerView.baggageInfoIcon.visibility = if (mustShowUpsell) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                viewHolder.containerView.baggageValue.apply {
                    setTextColor(textColor)
                    // Regular weight here, against medium for Included, so each bind overwrites
                    // the font left by a previous item.
                    setTypeface(
                        ResourcesCompat.getFont(
                            viewHolder.context,
                            ru.cyvatix.core.R.font.roboto_regular
                        ),
                        Typeface.NORMAL
                    )
                    text = viewHolder.context.getString(stringResId)
                }

                if (mustShowUpsell) {
                    viewHolder.itemView.setOnClickListener(null)
                } else {
                    viewHolder.itemView.setOnClickListener { listener.onBaggageUpsellInfoClicked() }
                }
            }
        }

        // Upsell state
        when (item.upsellState) {
            is TicketBaggageUpsellItem.UpsellState.Available.Added -> {
                // Added shows the plain add label with no price, since the baggage is already
                // selected.
                viewHolder.itemView.addBaggageGroup.visibility = View.VISIBLE
                viewHolder.itemView.addBaggageSwitch.isChecked = true
                viewHolder.itemView.addBaggageSwitch.text = buildSpannedString {
                    color(ContextCompat.getColor(viewHolder.context, R.color.ticket_details_baggage_sale_up_text_primary)) {
                        append(
                            viewHolder.context.resources
                                .getString(ru.cyvatix.core.R.string.ticket_details_baggage_upsell_add)
                        )
                    }
                }
            }
            is TicketBaggageUpsellItem.UpsellState.Available.NotAdded -> {
                // This shadows the outer item inside this branch only.
                val item = item.upsellState
                viewHolder.itemView.addBaggageGroup.visibility = View.VISIBLE
                // The label is the add text plus a space, followed by the extra price in a bold
                // accent color, for example "Add baggage" followed by the price string.
                viewHolder.itemView.addBaggageSwitch.text = buildSpannedString {
                    color(ContextCompat.getColor(viewHolder.context, R.color.ticket_details_baggage_sale_up_text_primary)) {
                        append(
                            viewHolder.context.resources
                                .getString(ru.cyvatix.core.R.string.ticket_details_baggage_upsell_add)
                        )
                        append(" ")
                    }
                    color(ContextCompat.getColor(viewHolder.context, R.color.ticket_details_baggage_sale_up_text_accent)) {
                        bold {
                            append(item.extraPriceString)
                        }
                    }
                }
                // Setting isChecked explicitly clears a checked state left by a recycled Added
                // row.
                viewHolder.itemView.addBaggageSwitch.isChecked = false
            }
            is TicketBaggageUpsellItem.UpsellState.NotAvailable -> {
                // Only the group is hidden; the switch text and checked state from an earlier bind
                // stay as they were and are overwritten on the next Available bind.
                viewHolder.itemView.addBaggageGroup.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        val inflatedView = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_ticket_baggage_upsell, parent, false)
        return ViewHolder(inflatedView)
    }

    /**
     * Declared inner so the click handler can reach the delegate's listener.
     */
    inner class ViewHolder(
        val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        val context: Context = itemView.context

        init {
            // Wired once per created holder rather than per bind, so the switcher click does not
            // depend on which item is bound.
            containerView.addBaggageContainer.setOnClickListener { listener.onBaggageUpsellSwitcherClicked() }
        }
    }
}
