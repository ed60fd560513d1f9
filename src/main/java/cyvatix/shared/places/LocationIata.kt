package cyvatix.shared.places

import java.io.Serializable

/**
 * An IATA code of a city or an airport; Serializable allows Java serialization.
 */
@JvmInline
value class LocationIata(val code: String) : Serializable
