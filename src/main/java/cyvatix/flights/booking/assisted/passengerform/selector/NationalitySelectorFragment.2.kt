package cyvatix.flights.booking.assisted.passengerform.selector

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel

import com.jakewharton.rxrelay2.PublishRelay

/**
 * Only subscribers attached at the moment of accept get a value; nothing is replayed to later
 * ones.
 */
val nationalitySelectorResult: PublishRelay<PassengerFormModel.Nationality> = PublishRelay.create<PassengerFormModel.Nationality>()
