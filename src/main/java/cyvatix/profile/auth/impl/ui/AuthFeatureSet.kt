package cyvatix.profile.auth.impl.ui

/**
 * The benefits the sign-in screen lists, in order. Every set but DEFAULT starts with the feature
 * that led the user there; the screen tints its title with that feature's colour.
 */
enum class AuthFeatureSet(val features: List<AuthFeature>) {
    DEFAULT(listOf(AuthFeature.SUBSCRIPTIONS, AuthFeature.AUTOFILL, AuthFeature.SUPPORT)),
    SUBSCRIPTION(listOf(AuthFeature.SUBSCRIPTIONS, AuthFeature.AUTOFILL, AuthFeature.SUPPORT)),
    SUPPORT(listOf(AuthFeature.SUPPORT, AuthFeature.SUBSCRIPTIONS, AuthFeature.AUTOFILL)),
    AUTOFILL(listOf(AuthFeature.AUTOFILL, AuthFeature.SUBSCRIPTIONS, AuthFeature.SUPPORT)),
}
