/*
 * A no-argument function that, when invoked, calls the controller's
 * placeholderActions.onOpenFiltersClicked.
 */
package cyvatix.explore.direction.offers.view

private class PlaceholderOpenFiltersAction(private val controller: DirectionOffersContentController) : () -> Unit {
    override fun invoke() {
        controller.placeholderActions.onOpenFiltersClicked()
    }
}
