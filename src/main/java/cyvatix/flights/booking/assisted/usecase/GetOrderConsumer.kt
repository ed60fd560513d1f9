/*
 * Wraps a Kotlin callback as an RxJava Consumer that forwards every order result to it unchanged.
 */
package cyvatix.flights.booking.assisted.usecase

import io.reactivex.functions.Consumer

internal class GetOrderConsumer(
    private val function: (GetOrderResult) -> Unit
) : Consumer<GetOrderResult> {
    override fun accept(t: GetOrderResult) {
        function(t)
    }
}
