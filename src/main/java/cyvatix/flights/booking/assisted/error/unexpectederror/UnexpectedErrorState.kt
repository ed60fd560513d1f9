/*
 * The two screen states: no redirect, or a redirect carrying the gate's id and display label.
 */
package cyvatix.flights.booking.assisted.error.unexpectederror

internal sealed class UnexpectedErrorState {
    object NoRedirect : UnexpectedErrorState()

    data class Redirect(
        val gateId: String,
        val gateLabel: String
    ) : UnexpectedErrorState()
}
