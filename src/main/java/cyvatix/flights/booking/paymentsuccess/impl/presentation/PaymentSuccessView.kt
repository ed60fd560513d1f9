/*
 * Defines the contract between the presenter and its view. The view sends user clicks as a stream
 * of ViewAction objects and renders each state passed to bind.
 */
package cyvatix.flights.booking.paymentsuccess.impl.presentation

import cyvatix.flights.booking.paymentsuccess.impl.presentation.model.PaymentSuccessViewState
import com.hannesdorfmann.mosby.mvp.MvpView
import io.reactivex.Observable

interface PaymentSuccessView : MvpView {

    fun observeActions(): Observable<ViewAction>

    fun bind(state: PaymentSuccessViewState)

    sealed class ViewAction {

        object CloseButtonClicked : ViewAction()

        object LogInClicked : ViewAction()

        object HotelPromoClicked : ViewAction()
    }
}
