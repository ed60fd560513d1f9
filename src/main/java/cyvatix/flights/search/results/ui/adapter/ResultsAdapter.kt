/*
 * Groupie adapter that carries one callback, through which the item listeners forward
 * ResultsAction events.
 */
package cyvatix.flights.search.results.ui.adapter

import cyvatix.flights.search.results.presentation.ResultsAction
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

internal class ResultsAdapter(
    val handleAction: (ResultsAction) -> Unit,
) : GroupAdapter<GroupieViewHolder>()
