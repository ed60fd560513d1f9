/*
 * Serializable inline wrapper that keeps flight sign strings typed apart.
 */
package cyvatix.search.shared.modelids

import java.io.Serializable

@JvmInline
value class FlightSign(val origin: String) : Serializable
