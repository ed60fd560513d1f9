package cyvatix.shared.places

import java.io.Serializable

/**
 * The code is private, so callers cannot read the raw string; Serializable allows Java
 * serialization.
 */
@JvmInline
value class LocationIata(private val code: String) : Serializable
