package cyvatix.profile.auth.api

/**
 * The feature that led the user to the sign-in screen; the screen puts it first among the
 * benefits it lists.
 */
enum class AuthPrimaryFeature {
    DEFAULT,
    SUBSCRIPTION,
    SUPPORT,
    AUTOFILL,
}
