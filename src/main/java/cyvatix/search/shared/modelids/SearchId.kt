/*
 * Serializable inline wrapper that keeps search id strings typed apart.
 */
package cyvatix.search.shared.modelids

import java.io.Serializable

@JvmInline
value class SearchId(val origin: String) : Serializable
