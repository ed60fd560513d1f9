/*
 * Drives Google Sign-In for the SocialNetwork interface through the Play services sign-in client.
 * requestLogin builds a client, clears any stored account, and then openLoginScreen starts the
 * sign-in activity with request code 27. The host activity passes its result to getLoginResult,
 * which rebuilds a sign-in result from the intent extras. It then turns the account into a
 * SocialToken, or the failure status into a GoogleLoginError. createClient must run before
 * openLoginScreen, because the client field is lateinit.
 */
package com.ixdelia.core.socialauth.google

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.internal.zzi
import com.google.android.gms.auth.api.signin.internal.zzq
import com.google.android.gms.auth.api.signin.zzc
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.ixdelia.core.socialauth.api.SocialAuthError
import com.ixdelia.core.socialauth.api.SocialNetwork
import com.ixdelia.core.socialauth.api.SocialToken

class GoogleNetwork(
    private val clientId: String
) : SocialNetwork {

    override val code = "google"

    /**
     * Only createClient assigns this, and each call replaces it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    override fun getLoginResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onLoginResult: (SocialNetwork.LoginResult) -> Unit
    ) {
        // Any other request code is ignored, and the handler is never called.
        when (requestCode) {
            // Request code used when starting the sign-in screen
            27 -> {
                // A missing intent, or an intent without an account extra, gives a result with no
                // account. That result takes the status extra, or RESULT_INTERNAL_ERROR when it is
                // absent. An account extra alone counts as success, whatever the status extra
                // says.
                val signInResult = if (data == null) {
                    GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
                } else {
                    val status = data.getParcelableExtra<Status>("googleSignInStatus")
                    val account = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                    if (account == null) {
                        GoogleSignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
                    } else {
                        GoogleSignInResult(account, Status.RESULT_SUCCESS)
                    }
                }
                // Success with an account becomes a completed task, and anything else becomes a
                // failed task built from the status. So getResult below either returns the account
                // or throws ApiException.
                val signInAccountTask = signInResult.let { result ->
                    val account = result.zzcc
                    if (result.mStatus.isSuccess() && account != null) {
                        Tasks.forResult(account)
                    } else {
                        Tasks.forException<GoogleSignInAccount>(ApiExceptionUtil.fromStatus(result.mStatus))
                    }
                }
                try {
                    // Null account fields become empty strings in the token, and a null task
                    // result reports EmptyAccount.
                    signInAccountTask.getResult(ApiException::class.java)?.let { account ->
                        SocialToken(
                            token = account.zae ?: "",
                            networkCode = code,
                            userId = account.zad ?: "",
                            userName = account.zag ?: "",
                            email = account.zaf ?: ""
                        ).let { token ->
                            onLoginResult(SocialNetwork.LoginResult.Success(token))
                        }
                    } ?: onLoginResult(SocialNetwork.LoginResult.Error(GoogleLoginError(GoogleLoginError.EmptyAccount)))
                } catch (e: ApiException) {
                    // Codes 12501 and 16 both give the CANCEL reason, and any unlisted code falls
                    // back to NoLogin; for example, code 7 gives NetworkError.
                    val error = when (e.mStatus.zzc) {
                        10 -> GoogleLoginError(GoogleLoginError.DeveloperError, e)
                        7 -> GoogleLoginError(GoogleLoginError.NetworkError, e)
                        4 -> GoogleLoginError(GoogleLoginError.SignInRequired, e)
                        5 -> GoogleLoginError(GoogleLoginError.InvalidAccount, e)
                        6 -> GoogleLoginError(GoogleLoginError.ResolutionRequired, e)
                        12501 -> GoogleLoginError(SocialAuthError.Reason.CANCEL, e)
                        8 -> GoogleLoginError(GoogleLoginError.InternalError, e)
                        14 -> GoogleLoginError(GoogleLoginError.Interrupted, e)
                        17 -> GoogleLoginError(GoogleLoginError.ApiNotConnected, e)
                        13 -> GoogleLoginError(GoogleLoginError.Error, e)
                        16 -> GoogleLoginError(SocialAuthError.Reason.CANCEL, e)
                        15 -> GoogleLoginError(GoogleLoginError.Timeout, e)
                        else -> GoogleLoginError(GoogleLoginError.NoLogin, e)
                    }
                    onLoginResult(SocialNetwork.LoginResult.Error(error))
                }
            }
        }
    }

    override fun logout(activity: Activity) {
        createClient(activity)
        // Revocation runs on the main thread only after sign-out completes, and the caller gets no
        // completion signal.
        googleSignInClient.signOut()
            .continueWithTask(TaskExecutors.MAIN_THREAD, {
                googleSignInClient.revokeAccess()
            })
    }

    fun openLoginScreen(activity: Activity) {
        googleSignInClient
            .let {
                val context = it.zab
                // The client's value minus one indexes the lookup table. Case 2 uses the built
                // intent as is, while case 1 and every other value replace its action string.
                when (zzc.zzbu[it.zzl() - 1]) {
                    2 -> zzi.zzc(context, it.zae)
                    1 -> {
                        zzi.zzci.d("getFallbackSignInIntent()")
                        zzi
                            .zzc(context, it.zae)
                            .apply {
                                action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                            }
                    }
                    else -> {
                        zzi.zzci.d("getNoImplementationSignInIntent()")
                        zzi
                            .zzc(context, it.zae)
                            .apply {
                                action = "com.google.android.gms.auth.NO_IMPL"
                            }
                    }
                }
            }
            .let { signInIntent ->
                activity.startActivityForResult(signInIntent, 27)
            }
    }

    override fun requestLogin(activity: Activity) {
        createClient(activity)

        // A previously signed-in account is signed out and revoked before the sign-in screen opens
        val storage = zzq.zzd(activity)
        // The stored value is read under a lock on the storage object. The screen opens once
        // sign-out and revoke complete, whether or not they succeed.
        synchronized(storage) { storage.zzcs }?.let {
            googleSignInClient.signOut()
                .continueWithTask(TaskExecutors.MAIN_THREAD, {
                    googleSignInClient.revokeAccess()
                })
                .addOnCompleteListener { openLoginScreen(activity) }
        } ?: openLoginScreen(activity)
    }

    fun createClient(activity: Activity) {
        // The client id is passed for both the server auth code and the ID token, and the account
        // id and email are requested on top of the defaults.
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestEmail()
            .requestServerAuthCode(clientId)
            .requestIdToken(clientId)
            .build()
            .let { options ->
                googleSignInClient = GoogleSignInClient(activity, options)
            }
    }
}
