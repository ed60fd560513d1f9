/*
 * Decides rounded bottom corners: it returns true only for the last position, and only while the
 * expand button is HIDDEN. With three items, only position 2 qualifies.
 */
package cyvatix.flights.search.directtickets

internal class LastItemPredicate(
    private val model: DirectTicketsViewModel,
) : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        val isExpandButtonHidden = model.expandButtonState == DirectTicketsViewModel.ExpandButtonState.HIDDEN
        val isLastItem = position == model.items.size - 1
        return isExpandButtonHidden && isLastItem
    }
}
