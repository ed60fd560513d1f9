/*
 * Shows emergency informers as rows in the search results list. Each EmergencyInformerModel gets
 * an inflated item_emergency_informer row with its title rendered as HTML, and the Listener is
 * handed to each created holder.
 */
package cyvatix.flights.search.informer.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import cyvatix.flights.search.informer.ui.EmergencyViewHolder
import cyvatix.flights.search.results.baseitem.ResultItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import kotlinx.android.synthetic.main.item_emergency_informer.view.emergencyMessageView
import ru.bruimafia.officialtickets.R

class EmergencyInformerDelegate(private val listener: Listener) :
    AbsListItemAdapterDelegate<EmergencyInformerModel, ResultItem, EmergencyViewHolder>() {

    /**
     * Matching is by type alone, so every EmergencyInformerModel in the list is drawn here,
     * whatever its position.
     */
    override fun isForViewType(item: ResultItem, items: MutableList<ResultItem>, position: Int): Boolean {
        return item is EmergencyInformerModel
    }

    override fun onBindViewHolder(
        model: EmergencyInformerModel,
        holderEmergency: EmergencyViewHolder,
        payloads: MutableList<Any>
    ) {
        // Keeps the bound model on the holder, replacing the previous one when a recycled holder
        // is rebound.
        holderEmergency.item = model

        // Only the title appears in the row, parsed as compact HTML; content and url are not used
        // here.
        holderEmergency.itemView.emergencyMessageView.text =
            HtmlCompat.fromHtml(model.title, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun onCreateViewHolder(parent: ViewGroup): EmergencyViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because the list attaches the row view itself.
        val view = inflater.inflate(R.layout.item_emergency_informer, parent, false)

        return EmergencyViewHolder(view, listener)
    }

    interface Listener {
        fun onEmergencyInformerClicked(model: EmergencyInformerModel)
    }
}
