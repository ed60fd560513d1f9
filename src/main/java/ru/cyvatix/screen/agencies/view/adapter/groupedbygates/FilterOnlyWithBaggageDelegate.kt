/*
 * Adapter delegate for the "only with baggage" filter row in the agencies list. A bind copies the
 * model's checked flag into the checkbox. A tap anywhere on the row toggles the checkbox and posts
 * the new state on the shared event bus, so whatever listens there can rebuild the list.
 */
package ru.cyvatix.screen.agencies.view.adapter.groupedbygates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.BusProvider
import ru.cyvatix.ottoevents.ticket.AgencyOnlyWithBaggageCheckedEvent
import ru.cyvatix.screen.agencies.model.AgencyListItem
import ru.bruimafia.officialtickets.R

class FilterOnlyWithBaggageDelegate : AbsListItemAdapterDelegate<AgencyListItem.BaggageFilterModel, AgencyListItem, FilterOnlyWithBaggageDelegate.ViewHolder>() {

    /**
     * Matches only the baggage filter model, so this delegate handles no other list item type.
     */
    override fun isForViewType(item: AgencyListItem, items: MutableList<AgencyListItem>, position: Int): Boolean {
        return item is AgencyListItem.BaggageFilterModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(R.layout.item_agencies_filter_only_with_baggage, parent, false))
    }

    override fun onBindViewHolder(
        item: AgencyListItem.BaggageFilterModel,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The checkbox shows the model's state on every bind, so a recycled row drops any toggle
        // that was not reflected back into the model.
        val isChecked = item.isChecked
        holder.checkBox.isChecked = isChecked
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox = itemView.findViewById<AppCompatCheckBox>(ru.cyvatix.core.R.id.checkBox)

        val eventBus: BusProvider = BusProvider.BUS

        /**
         * The listener is attached once per holder and reads checkBox after toggle(), so the event
         * carries the new state. For example, tapping an unchecked row posts true. The model is
         * not updated here.
         */
        init {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    checkBox.toggle()
                    eventBus.post(AgencyOnlyWithBaggageCheckedEvent(checkBox.isChecked))
                }
            })
        }
    }

}
