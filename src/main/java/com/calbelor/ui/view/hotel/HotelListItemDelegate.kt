package com.calbelor.ui.view.hotel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calbelor.ui.view.hotel.item.HotelListItemView
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay

/**
 * Hotel cards of a list. The cards publish their actions to uiActions; the delegate marks the
 * selected hotel and the card that shows the swipe hint.
 */
open class HotelListItemDelegate(
    private val uiActions: PublishRelay<Any>,
) : BaseAdapterDelegate() {

    /** The hotel shown as selected, on tablets; null for none. */
    var selectedHotelId: Int? = null

    var showSwipeAnimationHint: Boolean = false

    /** The list position of the card that shows the swipe hint; -1 for none. */
    var swipeAnimationHintItemPosition: Int = -1

    override fun isForViewType(item: Any): Boolean = item is HotelListItemViewModel

    override fun createView(parent: ViewGroup): HotelListCardView =
        HotelListItemView.create(parent, uiActions, null)

    override fun onBindViewHolder(
        item: Any,
        viewHolder: SimpleViewHolder<Any>,
        payloads: List<Any>
    ) {
        item as HotelListItemViewModel
        val payload = HotelListItemViewPayload(
            isSelected = item.hotel.hotel.id == selectedHotelId,
            showSwipeHintAnimation = showSwipeAnimationHint && viewHolder.adapterPosition == swipeAnimationHintItemPosition,
            photoPosition = 0,
        )
        (viewHolder.itemView as HotelListCardView).bindTo(item, listOf(payload))
    }

    /**
     * The card views of a hotel list.
     */
    abstract class HotelListCardView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs), ItemView<HotelListItemViewModel> {

        override fun bindTo(model: HotelListItemViewModel) = bindTo(model, emptyList())

        abstract override fun bindTo(model: HotelListItemViewModel, payloads: List<Any>)
    }
}
