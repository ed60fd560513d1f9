/*
 * Serializable inline wrapper that keeps carrier code strings typed apart.
 */
package cyvatix.search.shared.modelids

import java.io.Serializable

@JvmInline
value class CarrierIata(val code: String) : Serializable
