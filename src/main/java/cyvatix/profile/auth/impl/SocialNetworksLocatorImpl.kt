package cyvatix.profile.auth.impl

import com.ixdelia.core.socialauth.api.SocialNetwork
import com.ixdelia.core.socialauth.facebook.FacebookNetwork
import com.ixdelia.core.socialauth.google.GoogleNetwork
import com.ixdelia.core.socialauth.line.LineNetwork
import com.ixdelia.core.socialauth.vk.VkNetwork
import com.ixdelia.core.socialauth.wechat.WeChatNetwork
import cyvatix.profile.auth.api.SocialNetworksLocator

/**
 * Creates each network on its first request and hands the same instance out afterwards, so a
 * login started with one object gets its result through that object. This build carries no
 * sign-in keys (its BuildInfo.Keys are empty), so the networks are set up with empty ids.
 */
class SocialNetworksLocatorImpl : SocialNetworksLocator {

    private val networks = mutableMapOf<String, SocialNetwork>()

    /**
     * Throws IllegalArgumentException for a code with no network behind it.
     */
    @Synchronized
    override fun getNetworkByCode(code: String): SocialNetwork =
        networks.getOrPut(code) {
            when (code) {
                GOOGLE -> GoogleNetwork(clientId = "")
                FACEBOOK -> FacebookNetwork(listOf("public_profile", "email"))
                VK -> VkNetwork(listOf("email", "offline"))
                LINE -> LineNetwork(channelId = "")
                WECHAT -> WeChatNetwork(appId = "", appSecret = "")
                else -> throw IllegalArgumentException("Unknown social network: $code")
            }
        }

    companion object {
        const val GOOGLE = "google"
        const val FACEBOOK = "facebook"
        const val VK = "vk"
        const val LINE = "line"
        const val WECHAT = "wechat"
    }
}
