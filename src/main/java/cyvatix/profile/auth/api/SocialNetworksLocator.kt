package cyvatix.profile.auth.api

import com.ixdelia.core.socialauth.api.SocialNetwork

/**
 * Finds the social network that signs in with the given code ("google", "vk", ...).
 */
interface SocialNetworksLocator {
    fun getNetworkByCode(code: String): SocialNetwork
}
