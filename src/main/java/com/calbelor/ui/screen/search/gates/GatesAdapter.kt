package com.calbelor.ui.screen.search.gates

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.search.gates.item.GatesListItemDelegates.GateItemDelegate
import com.calbelor.ui.screen.search.gates.item.GatesListItemDelegates.HeaderDelegate

class GatesAdapter(context: Context, items: List<Any>) :
    ListDelegationAdapter<List<Any>>() {

    /**
     * The header delegate is registered before the gate delegate, and the list holds a Unit header
     * followed by gate rows.
     */
    init {
        delegatesManager.addDelegate(HeaderDelegate())
        delegatesManager.addDelegate(GateItemDelegate(context))
        // Items are set without notifying, since no RecyclerView is attached yet.
        this.items = items
    }
}
