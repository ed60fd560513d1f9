package com.ixdelia.core.socialauth.vk

import com.ixdelia.core.socialauth.api.SocialNetwork

/** Default login result handler that ignores the result. */
object VkNetworkNoOpLoginResult : (SocialNetwork.LoginResult) -> Unit {

    override fun invoke(loginResult: SocialNetwork.LoginResult) {
    }
}
