/*
 * Supplies the adapter delegate for review-highlight rows in the summarized reviews list.
 * isForViewType claims ReviewHighlight items, and onCreateViewHolder inflates a
 * SummarizedReviewsItemView wrapped in a SimpleViewHolder. onBindViewHolder then passes the item's
 * reviewHighlight to that holder.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.review

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsModel
import com.calbelor.ui.view.recycler.SimpleViewHolder

import ru.cyvatix.core.R

class SummarizedReviewsItemDelegate :
    AbsListItemAdapterDelegate<SummarizedReviewsModel.Item, SummarizedReviewsModel.Item, RecyclerView.ViewHolder>() {

    override fun isForViewType(
        item: SummarizedReviewsModel.Item,
        items: MutableList<SummarizedReviewsModel.Item>,
        position: Int,
    ): Boolean =
        item is SummarizedReviewsModel.Item.ReviewHighlight

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_adapter_item_highlight, parent, false) as SummarizedReviewsItemView
        return SimpleViewHolder<Any>(layout, null)
    }

    override fun onBindViewHolder(
        item: SummarizedReviewsModel.Item,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as SimpleViewHolder<Any>)
        // The bare cast on the line above smart-casts holder for this call. Both casts rely on
        // isForViewType admitting only ReviewHighlight items and on this delegate having created
        // the holder.
        holder.bindTo((item as SummarizedReviewsModel.Item.ReviewHighlight).reviewHighlight)
    }
}
