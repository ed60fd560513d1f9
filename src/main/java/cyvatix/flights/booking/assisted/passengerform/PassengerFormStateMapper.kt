/*
 * Wraps a form model in a view State with no other change, for places that expect a mapping
 * function.
 */
package cyvatix.flights.booking.assisted.passengerform

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel

internal class PassengerFormStateMapper :
    (PassengerFormModel) -> PassengerFormMvpView.State {
    override fun invoke(model: PassengerFormModel): PassengerFormMvpView.State {
        return PassengerFormMvpView.State(model)
    }
}
