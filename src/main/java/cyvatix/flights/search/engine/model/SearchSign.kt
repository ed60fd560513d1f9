package cyvatix.flights.search.engine.model

import java.io.Serializable

/**
 * Inline value class over a private string; its boxed form is Java-serializable.
 */
@JvmInline
value class SearchSign(private val origin: String) : Serializable
