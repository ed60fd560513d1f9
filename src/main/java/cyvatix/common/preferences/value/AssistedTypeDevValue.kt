package cyvatix.common.preferences.value

/**
 * The assisted booking type forced in developer settings. The ordinal is what is stored, so the
 * order of the constants must stay.
 */
enum class AssistedTypeDevValue {
    NOT_OVERRIDDEN,
    WEB,
    NATIVE
}
