package cyvatix.flights.booking.assisted.passengerform

import com.hannesdorfmann.mosby.mvp.MvpPresenter

/**
 * The presenter type of the passenger form screen.
 */
typealias PassengerFormMvpPresenter = MvpPresenter<PassengerFormMvpView>
