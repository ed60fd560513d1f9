package cyvatix.flights.booking.assisted.success

import com.hannesdorfmann.mosby.mvp.MvpView
import io.reactivex.Observable

/**
 * The assisted booking success screen: it only reports the user's actions to its presenter.
 */
interface PaymentSuccessMvpView : MvpView {

    fun observeActions(): Observable<Action>

    sealed class Action {
        object BackButtonClicked : Action()
    }
}
