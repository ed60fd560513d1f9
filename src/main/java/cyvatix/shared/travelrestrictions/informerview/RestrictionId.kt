package cyvatix.shared.travelrestrictions.informerview

/**
 * Typed wrapper, so a plain String cannot be passed where a restriction id is expected.
 */
@JvmInline
value class RestrictionId(
    val origin: String
)
