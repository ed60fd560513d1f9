/*
 * Serializable inline wrapper that keeps Long order ids typed apart.
 */
package cyvatix.search.shared.modelids

import java.io.Serializable

@JvmInline
value class OrderId(val origin: Long) : Serializable
