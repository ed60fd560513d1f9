package cyvatix.profile.auth.api

/**
 * The social network codes offered on the sign-in screen, first the short list and then, on
 * request, all of them.
 */
interface SocialNetworkInteractor {
    val authNetworkShortList: List<String>
    val authNetworks: List<String>
}
