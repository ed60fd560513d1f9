/*
 * Adapter delegate that draws the price row of a ticket list for a TicketPriceInfoItem: the price
 * text, a passenger-count label, an agency caption and the agency and expand buttons. A full bind
 * writes every view from the item. A bind whose payloads hold AnimatePrice only plays a
 * lift-and-drop animation on the price text and leaves all other views as the last full bind set
 * them. Taps on the agency button reach Listener.onPriceClicked through a click handler that the
 * inner ViewHolder sets once, when it is created.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.util.onSafeClick
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketPriceInfoItem
import cyvatix.flights.search.ticket.presentation.animation.EaseInInterpolator
import cyvatix.flights.search.ticket.presentation.animation.EaseOutBoundInterpolator
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import kotlinx.android.synthetic.main.item_ticket_price.view.*
import ru.cyvatix.core.R

class TicketPriceInfoDelegate(
    val listener: Listener
) : AbsListItemAdapterDelegate<TicketPriceInfoItem, TicketItem, TicketPriceInfoDelegate.ViewHolder>() {

    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int): Boolean {
        return item is TicketPriceInfoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(ru.bruimafia.officialtickets.R.layout.item_ticket_price, parent, false)
        )
    }

    override fun onBindViewHolder(item: TicketPriceInfoItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        val holder = viewHolder

        // Any payload list without AnimatePrice, including an empty one, takes the full-bind
        // branch below.
        if (payloads.contains(TicketPriceInfoItem.Payload.AnimatePrice)) {
            val deltaY = holder.containerView.priceTextView.resources.getDimensionPixelSize(
                R.dimen.ticket_price_change_animation_delta
            ).toFloat()
            // Lift the price up, then drop it back with a bounce
            AnimatorSet().apply {
                // The two animators run one after the other: 300 ms up to -deltaY, then 700 ms
                // back to 0. The whole movement takes 1000 ms and ends with the text at its
                // resting offset.
                playSequentially(
                    ObjectAnimator.ofFloat(
                        holder.containerView.priceTextView, "translationY", -deltaY
                    ).also {
                        it.duration = 300
                        it.interpolator = EaseInInterpolator()
                    },
                    ObjectAnimator.ofFloat(
                        holder.containerView.priceTextView, "translationY", 0f
                    ).also {
                        it.duration = 700
                        it.interpolator = EaseOutBoundInterpolator()
                    }
                )
            }
                .start()
        } else {
            // A null priceString shows the dash symbol instead of an empty field.
            holder.containerView.priceTextView.text = item.priceString
                ?: holder.itemView.getString(ru.cyvatix.abtests.R.string.symbol_dash)
            // passengersCount both picks the plural form and fills the format. For 2 passengers,
            // it selects the form for 2 and inserts "2".
            holder.containerView.passengersView.text = holder.resources.getQuantityString(
                R.plurals.ticket_details_price_label,
                item.passengersCount,
                item.passengersCount
            )
            holder.containerView.agencyButton.isEnabled = !item.isSingleOffer && item.isActual
            // The order of the branches matters. An item that has disappeared and is also not
            // actual shows the disappeared label, not the outdated one.
            holder.containerView.agencyTextView.text = when {
                item.disappearedFromResults -> {
                    holder.resources.getString(R.string.favorites_label_ticket_disappear)
                }
                !item.isActual -> {
                    holder.resources.getString(R.string.favorites_label_price_outdated)
                }
                else -> {
                    holder.resources.getString(R.string.settings_price_display_at_agency, item.agency)?.capitalize()
                }
            }
            holder.containerView.expandButton.isVisible = !item.isSingleOffer && item.isActual
            // Visibility depends only on hasOffer, separately from the enabled state above. An
            // outdated item that has an offer therefore shows the button, but disabled.
            holder.containerView.agencyButton.isVisible = item.hasOffer
        }
    }

    /**
     * The holder is inner so that its init block can reach the delegate's listener.
     */
    inner class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        val resources: Resources = itemView.resources

        init {
            // The handler is bound once per holder, not per item, so the callback carries no item
            // data.
            containerView.agencyButton.onSafeClick { listener.onPriceClicked() }
        }
    }

    interface Listener {

        fun onPriceClicked()
    }
}
