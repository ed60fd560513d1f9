package cyvatix.flights.booking.assisted.passengerform.model.mapper

/**
 * The mapper between stored documents (PersonalInfo) and the form, under the name the form's
 * interactor formats their dates by.
 */
internal typealias PersonalInfoMapper = PassengerFormModelMapper
