/*
 * Defines the contract between the order details view and its presenter: the presenter supplies
 * State through bind and reads taps from observeActions.
 */
package cyvatix.flights.booking.assisted.orderdetails

import cyvatix.flights.booking.assisted.orderdetails.model.OrderDetailsModel
import com.hannesdorfmann.mosby.mvp.MvpView
import io.reactivex.Observable

interface OrderDetailsMvpView : MvpView {

    fun observeActions(): Observable<Action>

    fun bind(state: State)

    data class State(val model: OrderDetailsModel)

    /**
     * Actions carry no data, so each one is a single object.
     */
    sealed class Action {
        object ItineraryItemClicked : Action()
        object PassengersDataEditItemClicked : Action()
    }
}
