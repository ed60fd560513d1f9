/*
 * Contract between the payment screen and its presenter. The presenter pushes State and one-off
 * progress, error and alert calls, while user input flows back as Action values from
 * observeActions.
 */
package cyvatix.flights.booking.assisted.payment

import cyvatix.flights.booking.assisted.payment.model.PaymentCardModel
import cyvatix.flights.booking.assisted.payment.model.PaymentDataModel
import cyvatix.flights.booking.assisted.payment.validator.PaymentCardValidationError
import com.hannesdorfmann.mosby.mvp.MvpView
import io.reactivex.Observable

interface PaymentMvpView : MvpView {
    fun bind(state: State)

    fun showPaymentCardValidationError(errors: List<PaymentCardValidationError>)

    fun showPaymentProgress()
    fun hidePaymentProgress()

    fun showPaymentError(error: PayError)
    fun showRedirectToAgencySiteAlert()

    fun observeActions(): Observable<Action>

    data class State(
        val model: PaymentDataModel
    )

    sealed class Action {
        object OrderDetailsItemClicked : Action()
        data class PaymentCardChanged(val paymentCard: PaymentCardModel) : Action()
        object PayButtonClicked : Action()
        object PurchaseAgreementLinkClicked : Action()
    }

    /**
     * The message defaults to null; the fragment shows fixed text for these cases and never reads
     * it.
     */
    sealed class PayError {
        data class PaymentError(val message: String? = null) : PayError()
        data class ValidationError(val message: String? = null) : PayError()
        object GenericError : PayError()
    }
}
