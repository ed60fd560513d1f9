/*
 * Serializable inline wrapper that keeps vehicle code strings typed apart.
 */
package cyvatix.search.shared.modelids

import java.io.Serializable

@JvmInline
value class VehicleCode(val origin: String) : Serializable
