/*
 * Pushes each given view State to the view by calling bind with it.
 */
package cyvatix.flights.booking.assisted.passengerform

internal class StateBinder(
    private val view: PassengerFormMvpView
) : (PassengerFormMvpView.State) -> Unit {
    override fun invoke(state: PassengerFormMvpView.State) {
        view.bind(state)
    }
}
