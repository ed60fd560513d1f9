package cyvatix.flights.search.engine.model

import java.io.Serializable

/**
 * Inline value class over the search's string id (read back as origin, e.g. to write it into a
 * Parcel); its boxed form is Java-serializable.
 */
@JvmInline
value class SearchSign(val origin: String) : Serializable
