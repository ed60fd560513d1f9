package cyvatix.flights.booking.assisted.passengerform.validation

/**
 * The character set a name was checked against. The form picks its error text by declaration
 * order: latin, cyrillic, latin with cyrillic.
 */
enum class NameValidatorType {
    LATIN_NAME,
    CYRILLIC_NAME,
    LATIN_CYRILLIC_NAME
}
