/*
 * Wraps a loaded booking data model into the view's Data state, so it can be used as a mapping
 * function.
 */
package cyvatix.flights.booking.assisted.booking

import cyvatix.flights.booking.assisted.booking.model.BookingDataModel

private object BookingDataStateFactory : (BookingDataModel) -> BookingMvpView.State.Data {

    override fun invoke(dataModel: BookingDataModel): BookingMvpView.State.Data {
        return BookingMvpView.State.Data(data = dataModel)
    }
}
