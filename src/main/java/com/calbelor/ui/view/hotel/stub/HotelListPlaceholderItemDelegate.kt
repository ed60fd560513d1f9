/*
 * Adapter delegate for loading placeholder rows that claims only HotelListPlaceholderItemViewModel
 * items. Each inflated view has its three shimmer layouts driven by the one animator passed in, so
 * every placeholder row shimmers in step.
 */
package com.calbelor.ui.view.hotel.stub

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import ru.cyvatix.core.R

internal class HotelListPlaceholderItemDelegate(
    private val shimmerAnimator: ValueAnimator
) : BaseAdapterDelegate() {

    override fun createView(parent: ViewGroup): View {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The cast fails at runtime unless the layout's root is a HotelListPlaceholderItemView.
        val view = inflater.inflate(R.layout.hl_view_hotel_list_placeholder_item, parent, false)
            as HotelListPlaceholderItemView
        view.findViewById<ShimmerLayout>(R.id.nameShimmerLayout).setValueAnimator(shimmerAnimator)
        view.findViewById<ShimmerLayout>(R.id.badgesShimmerLayout).setValueAnimator(shimmerAnimator)
        view.findViewById<ShimmerLayout>(R.id.priceShimmerLayout).setValueAnimator(shimmerAnimator)
        return view
    }

    override fun isForViewType(item: Any): Boolean = item is HotelListPlaceholderItemViewModel
}
