/*
 * Shows a downgraded-gate offer row: it formats the price and carrier name into three strings,
 * loads the carrier logo and reports a buy press along with the offer's code. isForViewType
 * selects TicketDowngradedGateItem.Offer entries, and onCreateViewHolder inflates
 * item_ticket_downgraded_gate_offer and hands the delegate's listener to the holder.
 * onBindViewHolder then fills the views on every bind. The holder is a plain nested class, so the
 * listener reaches it through its constructor rather than through the outer instance.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.getString
import cyvatix.common.ui.widget.multicarrierlogo.CarrierLogoMeta
import cyvatix.common.ui.widget.multicarrierlogo.MultiCarrierLogoView
import cyvatix.flights.search.common.ui.getCarrierPlaceholderRes
import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketDowngradedGateItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.bruimafia.officialtickets.R

class TicketDowngradedGateOfferDelegate(
    val listener: TicketDowngradeGatesItemListener
) : AbsListItemAdapterDelegate<TicketDowngradedGateItem.Offer, TicketItem, TicketDowngradedGateOfferDelegate.ViewHolder>() {

    override fun isForViewType(
        item: TicketItem,
        items: MutableList<TicketItem>,
        position: Int
    ): Boolean = item is TicketDowngradedGateItem.Offer

    override fun onCreateViewHolder(parent: ViewGroup) = (parent.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.item_ticket_downgraded_gate_offer, parent, false)
        .let { view -> ViewHolder(view, listener) }

    override fun onBindViewHolder(
        item: TicketDowngradedGateItem.Offer,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) = with(holder.itemView) {
        // price goes through orEmpty before formatting, so an offer without a price still yields a
        // title string.
        findViewById<TextView>(R.id.proposalPriceTextView).text = getString(
            ru.cyvatix.core.R.string.ticket_downgrade_title,
            item.price.orEmpty()
        )
        findViewById<TextView>(R.id.descriptionTextView).text = getString(
            ru.cyvatix.core.R.string.ticket_downgrade_subtitle,
            item.carrierName
        )
        // carrierName feeds both the description and the button label, so one item field drives
        // two strings.
        findViewById<AppCompatButton>(R.id.buyProposalButton).text = getString(
            ru.cyvatix.core.R.string.ticket_downgrade_buy_btn,
            item.carrierName
        )
        // The placeholder is always the plane one, whatever the offer is for, and carrierIata
        // falls back through orEmpty when it is null.
        findViewById<MultiCarrierLogoView>(R.id.carrierLogoView).setData(
            CarrierLogoMeta(
                carrierIata = item.carrierIata.orEmpty(),
                placeholderRes = VehicleType.PLANE.getCarrierPlaceholderRes()
            )
        )

        // A new listener is set on every bind and replaces the previous one. A recycled holder
        // therefore reports the offerCode of the item it currently shows, not the code of an
        // earlier item.
        findViewById<AppCompatButton>(R.id.buyProposalButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                holder.listener.onDowngradedOfferBuyButtonClicked(item.offerCode)
            }
        })
    }

    class ViewHolder(
        val containerView: View,
        val listener: TicketDowngradeGatesItemListener
    ) : RecyclerView.ViewHolder(containerView)

    interface TicketDowngradeGatesItemListener {
        fun onDowngradedOfferBuyButtonClicked(offerCode: String)
    }
}
