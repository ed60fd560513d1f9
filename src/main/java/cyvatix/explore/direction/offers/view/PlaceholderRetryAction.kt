/*
 * A callable that passes each call on to the controller's placeholderActions.onRetryClicked.
 */
package cyvatix.explore.direction.offers.view

private class PlaceholderRetryAction(private val controller: DirectionOffersContentController) : () -> Unit {
    override fun invoke() {
        controller.placeholderActions.onRetryClicked()
    }
}
