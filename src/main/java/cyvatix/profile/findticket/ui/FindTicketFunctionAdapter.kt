package cyvatix.profile.findticket.ui

import io.reactivex.functions.Function

/**
 * Hands a wrapped function to an Rx operator. classId tells the merged adapters apart; every id
 * applies the wrapped function to the value as it is.
 */
class FindTicketFunctionAdapter<T : Any, R : Any>(
    private val function: (T) -> R,
    private val classId: Int,
) : Function<T, R> {
    override fun apply(value: T): R = function(value)
}
