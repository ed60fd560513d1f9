/*
 * Binds one gate row of the agencies list: the gate title, an optional downgrade warning, badge
 * groups and a horizontal strip of offers that snaps to the start. The nested RecyclerView gets an
 * OffersAdapter on the holder's first bind, and later binds refill that same adapter instead of
 * creating a new one.
 */
package ru.cyvatix.screen.agencies.view.adapter.groupedbygates

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getString
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.core.R
import ru.cyvatix.screen.agencies.model.AgencyListItem
import ru.cyvatix.screen.agencies.view.adapter.badges.BadgesAgenciesView

class GateItemDelegate : AbsListItemAdapterDelegate<AgencyListItem.GateViewModel, AgencyListItem, GateItemDelegate.ViewHolder>() {

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val warningView = itemView.findViewById<View>(ru.bruimafia.officialtickets.R.id.warningView)
        val recyclerView = itemView.findViewById<RecyclerView>(ru.bruimafia.officialtickets.R.id.variantsRecyclerView)
        val agenciesBadges = itemView.findViewById<View>(ru.bruimafia.officialtickets.R.id.agenciesBadges) as BadgesAgenciesView

        /**
         * Fixed size tells the RecyclerView that adapter changes do not resize it. The
         * start-gravity snap helper lines the nearest offer up with the leading edge after a
         * scroll.
         */
        init {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Claims gate items whose offer count is anything other than one, and a null list counts as
     * zero. So three offers or none match, while exactly one offer does not.
     */
    override fun isForViewType(item: AgencyListItem, items: MutableList<AgencyListItem>, position: Int): Boolean {
        return (item as AgencyListItem.GateViewModel).offerViewModels.orEmpty().size != 1
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(ru.bruimafia.officialtickets.R.layout.item_agencies_gate, parent, false))
    }

    override fun onBindViewHolder(item: AgencyListItem.GateViewModel, holder: ViewHolder, payloads: MutableList<Any>) {
        val model = item

        // A recycled holder keeps whatever alpha its title last had, so full opacity is restored
        // on each bind.
        holder.tvTitle.alpha = 1f
        holder.tvTitle.text = model.gateName
        // The warning text is the string resource formatted with the gate name. The else branch
        // has to hide the view again, because a recycled row may still show the warning from an
        // earlier gate.
        if (model.isDowngradeWarningRequired) {
            val warningText = holder.itemView.getString(
                R.string.agencies_downgrade_warning,
                model.gateName
            )
            holder.itemView.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.warningMessageTextView).text = warningText
            holder.itemView.findViewById<View>(ru.bruimafia.officialtickets.R.id.warningView).visibility = View.VISIBLE
        } else {
            holder.warningView.visibility = View.GONE
        }

        holder.agenciesBadges.bindView(model.badges)

        // The adapter does not observe the model. Reused holders therefore get all three fields
        // overwritten and a full notifyDataSetChanged, or they would keep the previous gate's
        // offers.
        if (holder.recyclerView.adapter == null) {
            holder.recyclerView.adapter = OffersAdapter(
                offerViewModels = model.offerViewModels.orEmpty(),
                listIndex = model.listIndex,
                showEmptyDimensionsPlaceholders = model.showEmptyDimensionsPlaceholders
            )
        } else {
            val adapter = holder.recyclerView.adapter as OffersAdapter
            adapter.offerViewModels = model.offerViewModels.orEmpty()
            adapter.listIndex = model.listIndex
            adapter.showEmptyDimensionsPlaceholders = model.showEmptyDimensionsPlaceholders
            adapter.notifyDataSetChanged()
        }
    }
}
