/*
 * Provides the adapter delegate for the summarized-reviews header row. It claims only the Header
 * item, inflates a fixed header layout into a plain view holder, and binds nothing because the
 * header carries no item data.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.header

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsModel

import ru.cyvatix.core.R

class SummarizedReviewsHeaderDelegate :
    AbsListItemAdapterDelegate<SummarizedReviewsModel.Item, SummarizedReviewsModel.Item, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflateHeader()) {}

    /**
     * This is an identity check, so only the single Header instance matches and every other item
     * is left to other delegates.
     */
    override fun isForViewType(
        item: SummarizedReviewsModel.Item,
        items: MutableList<SummarizedReviewsModel.Item>,
        position: Int,
    ): Boolean =
        item === SummarizedReviewsModel.Item.Header

    override fun onBindViewHolder(
        item: SummarizedReviewsModel.Item,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {}

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches item views
     * itself. The cast fails if the layout's root is not a LinearLayout.
     */
    private fun ViewGroup.inflateHeader() =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_hotel_rating_item_highlight_header, this, false) as LinearLayout
}
