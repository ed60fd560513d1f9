package cyvatix.flights.booking.assisted.passengerform.validation

/**
 * The name fields of the passenger form.
 */
enum class NameField {
    FIRST_NAME,
    LAST_NAME,
    SECOND_NAME
}
