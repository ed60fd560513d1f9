/*
 * Plugs the visitors block into a list built with the AdapterDelegates library. Items of type
 * SummarizedReviewsModel.Item.Visitors are claimed by isForViewType, get a view inflated from the
 * visitors highlight layout, and are bound by handing the item to the holder.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.visitors

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsModel
import com.calbelor.ui.view.recycler.SimpleViewHolder

import ru.cyvatix.core.R

class SummarizedReviewsVisitorsDelegate :
    AbsListItemAdapterDelegate<SummarizedReviewsModel.Item.Visitors, SummarizedReviewsModel.Item, SimpleViewHolder<SummarizedReviewsModel.Item.Visitors>>() {

    override fun isForViewType(
        item: SummarizedReviewsModel.Item,
        items: MutableList<SummarizedReviewsModel.Item>,
        position: Int,
    ): Boolean = item is SummarizedReviewsModel.Item.Visitors

    override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<SummarizedReviewsModel.Item.Visitors> {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The cast requires the root of hl_hotel_rating_item_highlight_visitors to be a
        // SummarizedReviewsVisitorsView, or ClassCastException is thrown. attachToRoot is false,
        // so the RecyclerView attaches the view rather than this call.
        val view = inflater.inflate(R.layout.hl_hotel_rating_item_highlight_visitors, parent, false) as SummarizedReviewsVisitorsView
        return SimpleViewHolder(view, null)
    }

    override fun onBindViewHolder(
        item: SummarizedReviewsModel.Item.Visitors,
        holder: SimpleViewHolder<SummarizedReviewsModel.Item.Visitors>,
        payloads: MutableList<Any>,
    ) {
        // Payloads are not read, so a partial update gets the same full bind as a new item.
        holder.bindTo(item)
    }
}
