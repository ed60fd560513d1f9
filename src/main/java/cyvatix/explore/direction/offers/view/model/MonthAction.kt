/*
 * Footer action of a month section: expand, carrying the hidden-row count, or collapse.
 */
package cyvatix.explore.direction.offers.view.model

sealed class MonthAction {
    class Expand(val extraDaysCount: Int) : MonthAction()
    object Collapse : MonthAction()
}
