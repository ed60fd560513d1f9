/*
 * RecyclerView adapter that lists Sapsan items through an AdapterDelegatesManager. Each position's
 * item goes to whichever registered delegate claims it: itinerary items go to
 * SapsanItineraryDelegate, and the variant delegate receives the listener for ticket selection.
 */
package cyvatix.flights.search.ticket.sapsanticket.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.search.ticket.sapsanticket.adapter.delegate.SapsanItineraryDelegate
import cyvatix.flights.search.ticket.sapsanticket.adapter.delegate.SapsanTicketVariantDelegate
import cyvatix.flights.search.ticket.sapsanticket.model.SapsanItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class SapsanTrainAdapter(
    listener: SapsanTicketVariantDelegate.SapsanVariantsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val delegatesManager = AdapterDelegatesManager<List<SapsanItem>>()
    /**
     * Callers fill this list directly; the adapter calls no notify method itself.
     */
    val items: MutableList<SapsanItem> = ArrayList()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    /**
     * The manager numbers view types in registration order, so reordering these calls changes the
     * type ids.
     */
    init {
        delegatesManager.addDelegate(SapsanItineraryDelegate())
        delegatesManager.addDelegate(SapsanTicketVariantDelegate(listener))
    }
}
