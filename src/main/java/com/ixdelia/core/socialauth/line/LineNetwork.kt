/*
 * Runs LINE sign-in for the app's social login. requestLogin starts the LINE login screen for a
 * result. The host must then pass that activity result to getLoginResult, which calls the callback
 * once with a SocialToken or an error. logout builds a LINE API client and signs out on a
 * background thread. All three use channelId as the LINE channel.
 */
package com.ixdelia.core.socialauth.line

import android.app.Activity
import android.content.Intent
import com.ixdelia.core.socialauth.api.SocialAuthError
import com.ixdelia.core.socialauth.api.SocialNetwork
import com.ixdelia.core.socialauth.api.SocialToken
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Tags the login activity. getLoginResult matches results by this code, so both sides must use the
 * same value.
 */
private const val REQUEST_LINE_AUTH = 28

class LineNetwork(val channelId: String): SocialNetwork {
    override val code: String = "line"

    override fun requestLogin(activity: Activity) {
        // One set of parameters (email, OpenID Connect and profile scopes) is shared by both
        // possible intents, so the fallback asks for the same data.
        val authenticationParams: LineAuthenticationParams = LineAuthenticationParams.Builder()
            .scopes(listOf(Scope.OC_EMAIL, Scope.OPENID_CONNECT, Scope.PROFILE))
            .build()
        val defaultIntent = LineLoginApi.getLoginIntent(
            activity,
            LineAuthenticationConfig.Builder(channelId).build(),
            authenticationParams
        )
        // Without an activity to handle the default intent, log in without the LINE app
        val loginIntent = if (defaultIntent.resolveActivity(activity.packageManager) != null) {
            defaultIntent
        } else {
            LineLoginApi.getLoginIntent(
                activity,
                LineAuthenticationConfig.Builder(channelId)
                    .disableLineAppAuthentication()
                    .build(),
                authenticationParams
            )
        }
        activity.startActivityForResult(loginIntent, REQUEST_LINE_AUTH)
    }

    override fun getLoginResult(requestCode: Int, resultCode: Int, data: Intent?, callback: (SocialNetwork.LoginResult) -> Unit) {
        // Results with any other request code return without calling the callback, so the host can
        // forward every activity result here.
        if (requestCode != REQUEST_LINE_AUTH) return
        // Both a null intent and a missing extra become an internal-error result, so they end in
        // the else branch below rather than throwing.
        val loginResult: LineLoginResult = if (data != null) {
            data.getParcelableExtra<LineLoginResult>("authentication_result")
                ?: LineLoginResult.internalError("Authentication result is not found.")
        } else {
            LineLoginResult.internalError("Callback intent is null")
        }
        when (loginResult.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                val lineCredential = loginResult.lineCredential
                val lineProfile = loginResult.lineProfile
                // Missing credential or profile fields become empty strings, so a Success can
                // still carry an empty token, user id or name.
                val accessToken = lineCredential?.accessToken?.accessToken ?: ""
                val token = SocialToken(
                    accessToken,
                    code,
                    userId = lineProfile?.userId ?: "",
                    userName = lineProfile?.displayName ?: ""
                )
                callback(SocialNetwork.LoginResult.Success(token))
            }
            // User cancellation gets its own CANCELLED error, apart from SDK failures that carry
            // errorData text.
            LineApiResponseCode.CANCEL -> {
                callback(SocialNetwork.LoginResult.Error(SocialAuthError.CANCELLED))
            }
            else -> {
                callback(SocialNetwork.LoginResult.Error(SocialAuthError(loginResult.errorData.toString())))
            }
        }
    }


    override fun logout(activity: Activity) {
        val lineApiClient: LineApiClient = LineApiClientBuilder(
            activity,
            channelId
        ).build()
        // The logout call runs on the IO scheduler and is fire-and-forget: the caller gets no
        // completion signal, and failures are only logged.
        CompletableFromAction {
            lineApiClient.logout()
        }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                })
    }
}
