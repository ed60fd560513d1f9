package cyvatix.explore.restrictions.domain.model

/**
 * The kind of a travel restriction, named after the restriction ids the server sends; ids outside
 * the known set are UNKNOWN.
 */
enum class RestrictionType {
    CERTIFICATE,
    ENTRY,
    FOOD_SERVICE,
    INSURANCE,
    INTERNAL,
    MASKS,
    QUARANTINE,
    VISA,
    UNKNOWN
}
