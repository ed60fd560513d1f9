/*
 * Shows the gate list with one inflated ReviewGateItemView per entry. Every view holder it creates
 * shares one relay, so picks from any row arrive on one stream. The adapter does not refresh
 * itself: callers assign data and then call notifyDataSetChanged.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.ui.screen.hotel.reviews.gateselector.item.ReviewGateItemModel
import com.calbelor.ui.screen.hotel.reviews.gateselector.item.ReviewGateItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay
import android.view.LayoutInflater
import ru.cyvatix.core.R

class ReviewGateSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to each SimpleViewHolder, so subscribers receive the item models those holders emit.
     */
    val selectionStream: PublishRelay<ReviewGateItemModel> = PublishRelay.create()

    var data : List<ReviewGateItemModel> = emptyList()
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SimpleViewHolder<ReviewGateItemModel>).bindTo(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The cast fails at runtime unless the layout's root view is a ReviewGateItemView.
        val view = inflater.inflate(R.layout.hl_view_review_gate_item, parent, false) as ReviewGateItemView
        return SimpleViewHolder(view, selectionStream)
    }
}
