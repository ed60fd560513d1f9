/*
 * Signs in with VK by launching the VK SDK's authorization activity with the configured scopes
 * plus offline access, then turns that activity's result into a SocialNetwork.LoginResult.
 * getLoginResult stores the caller's callback before routing to onResult or onError. Those two
 * methods are also the VKCallback entry points, so they report to whichever callback was stored
 * last, which is a no-op until getLoginResult first runs. logout clears WebView cookies and the
 * stored VK token.
 */
package com.ixdelia.core.socialauth.vk

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import com.ixdelia.core.socialauth.api.SocialAuthError
import com.ixdelia.core.socialauth.api.SocialNetwork
import com.ixdelia.core.socialauth.api.SocialToken
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKCallback
import com.vk.sdk.VKObject
import com.vk.sdk.VKSdk
import com.vk.sdk.VKServiceActivity
import com.vk.sdk.VKUIHelper
import com.vk.sdk.api.VKError

class VkNetwork(val scope: List<String>) : SocialNetwork, VKCallback<VKAccessToken> {

    override val code: String = "vk"

    private var onLoginResult: (SocialNetwork.LoginResult) -> Unit = VkNetworkNoOpLoginResult

    override fun requestLogin(activity: Activity) {
        // Copies scope into a new list, so adding "offline" below leaves the caller's list
        // untouched; a scope of ["friends"] becomes ["friends", "offline"].
        val arrayList = ArrayList(scope)
        // Always ask for offline access
        if (!arrayList.contains("offline")) {
            arrayList.add("offline")
        }
        VKSdk.requestedPermissions = arrayList
        val type = VKServiceActivity.VKServiceType.Authorization
        val createIntent = VKServiceActivity.createIntent(activity.applicationContext, type)
        // The same permission list goes both into the SDK's global requestedPermissions and into
        // the launch intent's extras.
        createIntent.putStringArrayListExtra("arg2", arrayList)
        // The request code is the authorization type's outerCode, which getLoginResult checks
        // before handling a result.
        activity.startActivityForResult(createIntent, type.outerCode)
    }

    override fun getLoginResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: (SocialNetwork.LoginResult) -> Unit
    ) {
        // Stored before the request code is checked, so a result for another request still
        // replaces the callback.
        this.onLoginResult = callback
        if (requestCode == VKServiceActivity.VKServiceType.Authorization.outerCode) {
            if (resultCode == Activity.RESULT_OK) {
                onResult(VKAccessToken.currentToken())
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A missing intent or extra gives id 0, and a null lookup result reaches onError
                // as null and reports UNKNOWN.
                val errorId = data?.getLongExtra("vk_extra_error_id", 0L) ?: 0L
                onError(VKObject.getRegisteredObject(errorId) as VKError?)
            }
        }
    }

    override fun logout(activity: Activity) {
        val context = VKUIHelper.sApplicationContext
        CookieManager.getInstance().removeAllCookies(null)
        VKAccessToken.replaceToken(VKUIHelper.sApplicationContext, null)
        VKSdk.updateLoginState(context, null)
    }

    /**
     * Null token fields become empty strings, so a token with no email still succeeds with email
     * "".
     */
    override fun onResult(vkAccessToken: VKAccessToken?) {
        if (vkAccessToken != null) {
            val accessToken = vkAccessToken.accessToken ?: ""
            val userId = vkAccessToken.userId ?: ""
            val email = vkAccessToken.email ?: ""
            val token = SocialToken(accessToken, code, userId = userId, email = email)
            onLoginResult(SocialNetwork.LoginResult.Success(token))
        } else {
            onLoginResult(SocialNetwork.LoginResult.Error(VkLoginError(VkLoginError.NoLogin)))
        }
    }

    override fun onError(vkError: VKError?) {
        val error = when {
            vkError == null -> SocialAuthError.UNKNOWN
            // The VK SDK reports a cancelled login with error code -102
            vkError.errorCode == -102 -> SocialAuthError.CANCELLED
            else -> SocialAuthError("[" + vkError.errorCode + "] - " + vkError.errorReason + " : " + vkError.errorMessage)
        }
        onLoginResult(SocialNetwork.LoginResult.Error(error))
    }
}
