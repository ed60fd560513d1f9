/*
 * Backs the zone selection list, where position 0 is a fixed header and each later position shows
 * one PoiZoneItemModel. Setting items redraws the whole list. Every item holder receives
 * selectionStream, through which SimpleViewHolder can publish the item picked to whoever
 * subscribes.
 */
package com.calbelor.ui.screen.map.poizone.selector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.calbelor.ui.screen.map.poizone.selector.item.PoiZoneItemModel
import com.calbelor.ui.screen.map.poizone.selector.item.PoiZoneItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay
import kotlin.properties.Delegates
import ru.cyvatix.core.R

class PoiZoneSelectorAdapter : RecyclerView.Adapter<ViewHolder>() {

    val selectionStream: PublishRelay<PoiZoneItemModel> = PublishRelay.create()

    /**
     * Any assignment, even of an equal list, triggers a full notifyDataSetChanged, because no
     * diffing is done.
     */
    var items: List<PoiZoneItemModel> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * The extra row is the header, so an empty list still shows it: 0 items gives a count of 1.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Item holders read items[position - 1] because the header takes position 0, so position 3
        // binds items[2].
        when (viewHolder) {
            is HeaderViewHolder -> Unit
            is PoiZoneViewHolder -> viewHolder.bindTo(items[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            0 -> {
                val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                return HeaderViewHolder(layoutInflater.inflate(R.layout.hl_view_poi_zone_selector_header, parent, false))
            }
            else -> {
                val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The item layout's root must be a PoiZoneItemView, or this cast throws.
                return PoiZoneViewHolder(
                    view = layoutInflater.inflate(R.layout.hl_view_poi_zone_selector_item, parent, false) as PoiZoneItemView,
                    clickRelay = selectionStream
                )
            }
        }
    }

    class PoiZoneViewHolder(view: PoiZoneItemView, clickRelay: PublishRelay<PoiZoneItemModel>) :
        SimpleViewHolder<PoiZoneItemModel>(view, clickRelay)

    class HeaderViewHolder(view: View) : ViewHolder(view)
}
