package cyvatix.flights.booking.assisted.passengerform.documentscanner

/**
 * How a recognition transaction ended: its result can be fetched, or it failed.
 */
internal enum class TransactionStatus {
    SUCCESS,
    ERROR
}
