package cyvatix.flights.booking.assisted.success.view

import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

/**
 * The payment successful view's graph; it hands the view its presenter.
 */
interface AssistedPaymentSuccessfulComponent {
    val presenter: AssistedPaymentSuccessfulPresenter

    /**
     * What the view takes from the assisted booking graph.
     */
    interface Dependencies : AssistedPaymentSuccessfulComponentDependencies

    interface Factory {
        fun create(activityProvider: BaseActivityProvider, dependencies: Dependencies): AssistedPaymentSuccessfulComponent
    }
}
