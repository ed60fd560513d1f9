/*
 * Shows layover tickets as rows in a delegated RecyclerView list. isForViewType claims only
 * LayoverItemViewModel entries, onCreateViewHolder inflates the row, and onBindViewHolder fills
 * its title, carrier logos, price, stop count and return date. Bind then sets a click listener
 * that passes the ticket sign and the row's adapter position to the shared listener.
 */
package cyvatix.flights.search.directtickets.delegates.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.widget.multicarrierlogo.MultiCarrierLogoView
import cyvatix.flights.search.directtickets.DirectTicketsViewModel.ItemViewModel
import cyvatix.flights.search.directtickets.listener.OnDirectTicketsItemClickListener

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.cyvatix.core.R

class LayoverItemDelegate(
    private val listener: OnDirectTicketsItemClickListener
) : AbsListItemAdapterDelegate<ItemViewModel.LayoverItemViewModel, ItemViewModel, LayoverItemDelegate.ViewHolder>() {

    /**
     * The match is made on runtime type alone; the position and the rest of the list are ignored.
     */
    override fun isForViewType(item: ItemViewModel, items: List<ItemViewModel>, position: Int): Boolean =
        item is ItemViewModel.LayoverItemViewModel

    override fun onBindViewHolder(
        item: ItemViewModel.LayoverItemViewModel,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        with(holder) {
            containerView.findViewById<TextView>(R.id.titleTextView).text = item.title
            containerView.findViewById<MultiCarrierLogoView>(ru.bruimafia.officialtickets.R.id.carriersLogoView)
                .setData(item.carrierLogos.orEmpty())
            containerView.findViewById<TextView>(R.id.priceTextView).text = item.price
            // layoversCount is passed twice: once to choose the plural form for that count and
            // once as the format argument that prints the number.
            containerView.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.layoversCountTextView).text =
                containerView.resources.getQuantityString(
                    R.plurals.results_label_stop_overs_num,
                    item.layoversCount,
                    item.layoversCount
                )
            containerView.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.phantomDateTextView).text =
                item.returnDate

            // The listener is replaced on every bind, so a recycled row reports the current item's
            // ticket sign, while adapterPosition is read at click time rather than at bind time.
            containerView.setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        listener.onDirectTicketsLayoverItemClicked(item.ticketSign, adapterPosition)
                    }
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(ru.bruimafia.officialtickets.R.layout.item_layover, parent, false)
        return ViewHolder(view, listener)
    }

    class ViewHolder(
        val containerView: View,
        val listener: OnDirectTicketsItemClickListener
    ) : RecyclerView.ViewHolder(containerView)
}
