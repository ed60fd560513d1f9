/*
 * Adapts the Facebook login SDK to the SocialNetwork interface. requestLogin registers this object
 * as the login callback on a private callback manager and starts the login. The host activity
 * later passes its activity result to getLoginResult, and the callback manager then calls
 * onSuccess, onCancel or onError. Each of those turns the outcome into a SocialNetwork.LoginResult
 * for the stored handler.
 */
package com.ixdelia.core.socialauth.facebook

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.ixdelia.core.socialauth.api.SocialAuthError
import com.ixdelia.core.socialauth.api.SocialNetwork
import com.ixdelia.core.socialauth.api.SocialToken

class FacebookNetwork(
    private val permissions: List<String>
) : SocialNetwork, FacebookCallback<LoginResult> {

    override val code = "facebook"

    private val callbackManager: CallbackManager = CallbackManagerImpl()
    /**
     * Starts as a no-op and holds the handler passed most recently.
     */
    internal var onLoginResult: (SocialNetwork.LoginResult) -> Unit = {}

    override fun getLoginResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onLoginResult: (SocialNetwork.LoginResult) -> Unit
    ) {
        // This must be stored before the dispatch below, because the callbacks triggered by that
        // dispatch read this field.
        this.onLoginResult = onLoginResult
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun logout(activity: Activity) {
        LoginManager.getInstance().logOut()
    }

    override fun requestLogin(activity: Activity) {
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, this)
        // Logging out first drops any current session, so each request starts a fresh login.
        loginManager.logOut()
        loginManager.logInWithReadPermissions(activity, permissions)
    }

    override fun onCancel() {
        onLoginResult(SocialNetwork.LoginResult.Error(SocialAuthError.CANCELLED))
    }

    override fun onError(exception: FacebookException) {
        // A null message becomes an empty string, and an empty message is reported as CANCELLED.
        val error = when (val message = exception.message ?: "") {
            "" -> SocialAuthError.CANCELLED
            else -> SocialAuthError(message)
        }
        onLoginResult(SocialNetwork.LoginResult.Error(error))
    }

    override fun onSuccess(result: LoginResult?) {
        val profile = Profile.getCurrentProfile()
        // A missing result or access token reports NoLogin, and the user name is empty when no
        // current profile is loaded.
        result?.accessToken?.let { token ->
            SocialToken(
                token = token.token,
                networkCode = code,
                userId = token.userId,
                userName = profile?.name ?: ""
            ).let { token ->
                onLoginResult(SocialNetwork.LoginResult.Success(token))
            }
        } ?: onLoginResult(SocialNetwork.LoginResult.Error(FacebookLoginError(FacebookLoginError.NoLogin)))
    }
}
