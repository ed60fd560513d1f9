/*
 * Handles the payment success screen's actions. On attach it subscribes to the view's action
 * stream. On a back click it finishes the router's activity, if one exists, and records an
 * assisted exit-success event.
 */
package cyvatix.flights.booking.assisted.success

import cyvatix.flights.booking.assisted.domain.model.BookingStep
import cyvatix.flights.booking.assisted.statistics.event.AssistedExitSuccessEvent
import cyvatix.flights.booking.assisted.statistics.param.AssistedExitSource
import cyvatix.flights.booking.assisted.success.statistics.PaymentSuccessStatistics
import io.reactivex.rxkotlin.addTo
import ru.cyvatix.mvp.util.BasePresenter

class PaymentSuccessPresenter(
    private val router: PaymentSuccessRouter,
    private val statistics: PaymentSuccessStatistics,
) : BasePresenter<PaymentSuccessMvpView>() {

    override fun attachView(view: PaymentSuccessMvpView) {
        super.attachView(view)

        // The subscription is added to disposables so it lives and ends with them.
        view.observeActions()
            .subscribe(::onViewAction)
            .addTo(disposables)
    }

    private fun onViewAction(action: PaymentSuccessMvpView.Action) {
        when (action) {
            PaymentSuccessMvpView.Action.BackButtonClicked -> {
                // If the activity is null nothing is finished, but the event below is still
                // tracked.
                router.appRouter.activity?.finish()
                statistics.assistedBookingStatistics.trackEvent(
                    AssistedExitSuccessEvent(AssistedExitSource.CLOSE, BookingStep.PAY, true)
                )
            }
        }
    }

}
