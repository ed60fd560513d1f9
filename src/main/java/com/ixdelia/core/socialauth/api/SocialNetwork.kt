/*
 * Login contract for each network: requestLogin starts the flow from an activity, and the activity
 * result is later handed to getLoginResult, which reports through the callback.
 */
package com.ixdelia.core.socialauth.api

import android.app.Activity
import android.content.Intent

/**
 * Interface for various social networks authentication.
 */
interface SocialNetwork {

    val code: String

    fun requestLogin(activity: Activity)
    fun getLoginResult(requestCode: Int, resultCode: Int, data: Intent?, callback: (LoginResult) -> Unit)
    fun logout(activity: Activity)

    sealed class LoginResult {
        // token is nullable, so a success does not guarantee a token.
        data class Success(val token: SocialToken?) : LoginResult()
        data class Error(val error: SocialAuthError) : LoginResult()
    }
}
