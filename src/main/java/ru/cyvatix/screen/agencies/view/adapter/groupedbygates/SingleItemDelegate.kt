/*
 * An adapter delegate that draws a gate with exactly one offer as a single row: the gate name, an
 * optional downgrade warning, badges, and one OffersView for that offer. A buy click posts an
 * AgencyItemClickedEvent on the shared bus. The event carries the offer's gate and offer keys, the
 * gate's listIndex and a fixed 0.
 */
package ru.cyvatix.screen.agencies.view.adapter.groupedbygates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getString
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.BusProvider
import ru.cyvatix.core.R
import ru.cyvatix.ottoevents.ticket.AgencyItemClickedEvent
import ru.cyvatix.screen.agencies.model.AgencyListItem
import ru.cyvatix.screen.agencies.view.adapter.badges.BadgesAgenciesView
import ru.bruimafia.officialtickets.R as AppR

class SingleItemDelegate : AbsListItemAdapterDelegate<Any, Any, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        // Every item passed in must be a GateViewModel, or these casts throw. A null offer list
        // counts as size 0, so only a list of exactly one offer matches.
        return ((item as AgencyListItem) as AgencyListItem.GateViewModel).offerViewModels.orEmpty().size == 1
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = parent.context.getSystemService("layout_inflater") as LayoutInflater
        val view = layoutInflater.inflate(AppR.layout.item_agencies_single, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewModel = item as AgencyListItem.GateViewModel

        val holder = viewHolder as ViewHolder

        // Alpha is set back to 1 on every bind, whatever value the recycled view held before.
        holder.itemView.findViewById<TextView>(R.id.tvTitle).alpha = 1f
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = viewModel.gateName
        // The warning is shown or hidden on every bind, so a recycled row does not keep the
        // previous gate's warning state.
        if (viewModel.isDowngradeWarningRequired) {
            holder.itemView.findViewById<TextView>(AppR.id.warningMessageTextView).text =
                holder.itemView.getString(R.string.agencies_downgrade_warning, viewModel.gateName)
            holder.itemView.findViewById<View>(AppR.id.warningView).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<View>(AppR.id.warningView).visibility = View.GONE
        }
        (holder.itemView.findViewById<View>(AppR.id.agenciesBadges) as BadgesAgenciesView).bindView(viewModel.badges)
        // isForViewType accepted this item only with exactly one offer, so the list is non-null
        // and index 0 exists.
        val offerViewModel = viewModel.offerViewModels!![0]
        val offersInfo = holder.itemView.findViewById<View>(AppR.id.offersInfo) as OffersView
        offersInfo.setUpData(offerViewModel, false)
        // This is assigned after setUpData; it still takes effect because the click listener reads
        // the property on each click. A null gateKey is sent as an empty string.
        offersInfo.onBuyButtonClicked = { BusProvider.BUS.post(AgencyItemClickedEvent(offerViewModel.gateKey.orEmpty(), offerViewModel.offerKey, viewModel.listIndex, 0)) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
