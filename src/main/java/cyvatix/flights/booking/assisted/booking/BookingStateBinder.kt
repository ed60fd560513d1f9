/*
 * Forwards each emitted view state straight to the view's bind method.
 */
package cyvatix.flights.booking.assisted.booking

private class BookingStateBinder(private val view: BookingMvpView) : (BookingMvpView.State) -> Unit {

    override fun invoke(state: BookingMvpView.State) {
        view.bind(state)
    }
}
