/*
 * Feeds a RecyclerView from a list of mixed item types, using a header delegate and a gate-row
 * delegate that each claim their own items. The gate-row delegate is kept in a field so that
 * release() can reach its shimmer animator and progress drawable.
 */
package com.calbelor.ui.screen.search.gates

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.search.gates.item.GatesListItemDelegates.GateItemDelegate
import com.calbelor.ui.screen.search.gates.item.GatesListItemDelegates.HeaderDelegate

class GatesAdapter(context: Context, items: List<Any>) :
    ListDelegationAdapter<List<Any>>() {

    private val gateItemDelegate = GateItemDelegate(context)

    init {
        delegatesManager.addDelegate(HeaderDelegate())
        delegatesManager.addDelegate(gateItemDelegate)
        // The items are set only after both delegates are registered, so every item already has a
        // delegate that can claim it.
        this.items = items
    }

    /**
     * Stops the gate rows' shared animations, which otherwise run on after the screen is gone.
     */
    fun release() {
        gateItemDelegate.shimmerAnimator.cancel()
        gateItemDelegate.progressDrawable.stop()
    }
}
