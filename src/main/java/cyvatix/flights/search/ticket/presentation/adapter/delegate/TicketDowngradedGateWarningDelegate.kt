/*
 * Shows a downgraded-gate warning row: it formats the carrier name into a warning message and
 * displays the carrier's logo. The delegate claims TicketDowngradedGateItem.Warning entries,
 * inflates item_ticket_downgraded_gate_warning and fills both views on each bind. Unlike the offer
 * delegate, it takes no listener and sets no click handlers, so the row is display only.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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

class TicketDowngradedGateWarningDelegate :
    AbsListItemAdapterDelegate<TicketDowngradedGateItem.Warning, TicketItem, TicketDowngradedGateWarningDelegate.ViewHolder>() {

    override fun isForViewType(
        item: TicketItem,
        items: MutableList<TicketItem>,
        position: Int
    ): Boolean = item is TicketDowngradedGateItem.Warning

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): ViewHolder = (parent.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.item_ticket_downgraded_gate_warning, parent, false)
        .let { view -> ViewHolder(view) }

    override fun onBindViewHolder(
        item: TicketDowngradedGateItem.Warning,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both views are looked up by id on every bind and nothing is cached in the holder. Each
        // bind overwrites the text and logo left by whichever item the recycled holder showed
        // before.
        holder.itemView.apply {
            findViewById<TextView>(R.id.warningMessageTextView).text = getString(
                ru.cyvatix.core.R.string.ticket_downgrade_warning,
                item.carrierName
            )
            // Uses the plane placeholder regardless of the item, and orEmpty turns a null
            // carrierIata into a non-null argument for CarrierLogoMeta.
            findViewById<MultiCarrierLogoView>(R.id.carrierLogoView).setData(
                CarrierLogoMeta(
                    carrierIata = item.carrierIata.orEmpty(),
                    placeholderRes = VehicleType.PLANE.getCarrierPlaceholderRes()
                )
            )
        }
    }

    class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView)
}
