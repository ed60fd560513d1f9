package com.calbelor.api.model

/**
 * Whether the user is signed in, and with which account and social network.
 */
sealed class AuthState {

    object Unauthorized : AuthState()

    data class Authorized(
        val accountInfo: AccountInfo,
        val socialNetworkCode: String
    ) : AuthState()
}
