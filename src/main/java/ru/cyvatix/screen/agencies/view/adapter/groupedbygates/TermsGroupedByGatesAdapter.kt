package ru.cyvatix.screen.agencies.view.adapter.groupedbygates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.cyvatix.screen.agencies.model.AgencyListItem

/**
 * The agencies list grouped by gate: the "only with baggage" filter row, then a row per gate, a
 * compact one for gates with a single offer and one with the offers side by side otherwise. The
 * filter delegate comes first, as the single-offer delegate takes any other item for a gate.
 */
class TermsGroupedByGatesAdapter : ListDelegationAdapter<List<AgencyListItem>>() {

    init {
        @Suppress("UNCHECKED_CAST")
        delegatesManager
            .addDelegate(FilterOnlyWithBaggageDelegate())
            .addDelegate(SingleItemDelegate() as AdapterDelegate<List<AgencyListItem>>)
            .addDelegate(GateItemDelegate())
        items = emptyList()
    }
}
