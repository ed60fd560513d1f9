package cyvatix.shared.travelrestrictions.informerview

import java.io.Serializable

/**
 * Typed wrapper, so a plain String cannot be passed where a restriction id is expected.
 * Serializable, so a parcelled view state can carry it.
 */
@JvmInline
value class RestrictionId(
    val origin: String
) : Serializable
