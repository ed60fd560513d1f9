/*
 * Adapter for one gate's horizontal offer strip. GateItemDelegate creates it once per row and
 * later replaces its three public fields and calls notifyDataSetChanged. Each item inflates an
 * OfferHorizontalView whose OffersView shows one offer. A buy tap posts an AgencyItemClickedEvent
 * on the shared bus.
 */
package ru.cyvatix.screen.agencies.view.adapter.groupedbygates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.cyvatix.BusProvider
import ru.cyvatix.ottoevents.ticket.AgencyItemClickedEvent
import ru.cyvatix.screen.agencies.model.AgencyListItem
import ru.bruimafia.officialtickets.R

class OffersAdapter(
    var offerViewModels: List<AgencyListItem.OfferViewModel>,
    var listIndex: Int,
    var showEmptyDimensionsPlaceholders: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Item ids equal positions, so position 2 has id 2. An id names a slot in the strip, not a
        // particular offer.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_agencies_offer_horizontal_info, parent, false) as OfferHorizontalView
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val offerViewModel = offerViewModels[position]
        // Captured at bind time so the click reports the index the item was bound with
        val boundListIndex = this.listIndex
        val showEmptyDimensionsPlaceholders = this.showEmptyDimensionsPlaceholders

        val itemView = viewHolder.itemView
        // The layout's root must be an OfferHorizontalView, and any other root type fails here
        // with a RuntimeException.
        if (itemView !is OfferHorizontalView) {
            throw RuntimeException("view must be instance of TermsHorizontalView")
        }
        itemView.findViewById<OffersView>(R.id.offersInfo)
            .setUpData(offerViewModel, showEmptyDimensionsPlaceholders)
        // The click handler is replaced on every bind. It sends the gate key, or an empty string
        // when the key is null, with the offer key, the bound list index and the adapter position
        // read at click time.
        itemView.findViewById<OffersView>(R.id.offersInfo).onBuyButtonClicked = {
            BusProvider.BUS.post(
                AgencyItemClickedEvent(
                    offerViewModel.gateKey.orEmpty(),
                    offerViewModel.offerKey,
                    boundListIndex,
                    viewHolder.adapterPosition
                )
            )
        }
    }

    override fun getItemCount(): Int = offerViewModels.size

    override fun getItemId(position: Int): Long = position.toLong()

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
