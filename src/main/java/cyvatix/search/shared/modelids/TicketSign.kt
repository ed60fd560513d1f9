/*
 * Serializable inline wrapper that keeps ticket sign strings typed apart.
 */
package cyvatix.search.shared.modelids

import java.io.Serializable

@JvmInline
value class TicketSign(val origin: String) : Serializable
