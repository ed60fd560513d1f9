package com.ixdelia.core.socialauth.twitter

import com.ixdelia.core.socialauth.api.SocialNetwork

/** Default login result handler that ignores the result. */
object TwitterNetworkNoOpLoginResult : (SocialNetwork.LoginResult) -> Unit {

    override fun invoke(loginResult: SocialNetwork.LoginResult) {
    }
}
