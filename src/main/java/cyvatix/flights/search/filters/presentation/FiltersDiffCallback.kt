/*
 * Tells DiffUtil how two filters list snapshots differ.
 */
package cyvatix.flights.search.filters.presentation

import androidx.recyclerview.widget.DiffUtil

internal class FiltersDiffCallback(
    private var oldList: List<FiltersListItem>,
    private var newList: List<FiltersListItem>
) : DiffUtil.Callback() {
    /**
     * Any two items of the exact same runtime class count as the same row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition]::class.java === newList[newItemPosition]::class.java

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Same-class rows whose equals is false are reported as changed and rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
