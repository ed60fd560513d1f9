package cyvatix.flights.booking.paymentsuccess.impl.di

import cyvatix.flights.booking.paymentsuccess.impl.presentation.PaymentSuccessPresenter

/**
 * The payment success screen's graph; it hands the fragment its presenter.
 */
interface PaymentSuccessFeatureComponent {
    fun getPresenter(): PaymentSuccessPresenter
}
