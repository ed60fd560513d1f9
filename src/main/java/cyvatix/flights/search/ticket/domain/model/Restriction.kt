/*
 * Restriction kinds carry a Type and a fresh random UUID id per instance.
 */
package cyvatix.flights.search.ticket.domain.model

import java.util.UUID

sealed class Restriction(val type: Type) {

    enum class Type(private val weight: Int) {
        ALLOWED(0),
        UNCERTAIN(1),
        FORBIDDEN(2)
    }

    val id: String = UUID.randomUUID().toString()
}
