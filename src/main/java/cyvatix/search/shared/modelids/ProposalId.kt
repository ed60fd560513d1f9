/*
 * Serializable inline wrapper that keeps proposal id strings typed apart.
 */
package cyvatix.search.shared.modelids

import java.io.Serializable

@JvmInline
value class ProposalId(val origin: String) : Serializable
