/*
 * Runs WeChat sign-in: requestLogin sends an SDK auth request and starts WXEntryActivity with
 * request code 253. getLoginResult then reads the returned code and exchanges it at WeChat's OAuth
 * token endpoint through OkHttp. The JSON reply is parsed into TokenBean and reported as a
 * SocialToken. The callback is stored in onLoginResult before the asynchronous request, and the
 * HTTP callbacks invoke it later on OkHttp's thread. Non-OK results map WeChat error codes to
 * reasons and are reported directly.
 */
package com.ixdelia.core.socialauth.wechat

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.ixdelia.core.socialauth.api.SocialAuthError
import com.ixdelia.core.socialauth.api.SocialNetwork
import com.ixdelia.core.socialauth.api.SocialToken
import com.ixdelia.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class WeChatNetwork(
    private val appId: String,
    private val appSecret: String
) : SocialNetwork {

    override val code: String = "wechat"

    /**
     * Empty default; it is replaced only when a RESULT_OK result with request code 253 arrives.
     */
    private var onLoginResult: (SocialNetwork.LoginResult) -> Unit = {}

    override fun requestLogin(activity: Activity) {
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        val req = SendAuth.Req()
        api.sendReq(req)
        val intent = Intent(activity, WXEntryActivity::class.java)
        intent.putExtra("extra_register", true)
        intent.putExtra("extra_app_id", appId)
        // 253 must match the check in getLoginResult, or the result is ignored.
        activity.startActivityForResult(intent, 253)
    }

    override fun getLoginResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: (SocialNetwork.LoginResult) -> Unit
    ) {
        if (requestCode == 253) {
            if (resultCode == Activity.RESULT_OK) {
                // Kept in a field so the asynchronous HTTP callbacks can reach it after this
                // method returns.
                this.onLoginResult = callback
                val authCode = data?.getStringExtra("extra_app_id") ?: ""
                // An empty value, from a missing intent or extra, skips the HTTP exchange and
                // reports an error.
                if (authCode.isNotEmpty()) {
                    // Exchange the authorization code for an access token
                    val client = OkHttpClient.Builder().build()
                    val requestBuilder = Request.Builder()
                    requestBuilder.url("https://api.weixin.qq.com/sns/oauth2/access_token")
                    requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded")
                    val formBuilder = FormBody.Builder()
                    formBuilder.add("appid", appId)
                    formBuilder.add("secret", appSecret)
                    formBuilder.add("code", authCode)
                    formBuilder.add("grant_type", "authorization_code")
                    requestBuilder.method("POST", formBuilder.build())
                    val call = client.newCall(requestBuilder.build())
                    // enqueue returns at once, so getLoginResult finishes before any result, and
                    // the callback runs off the calling thread.
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // Network-level failures wrap the IOException as the cause.
                            onLoginResult(SocialNetwork.LoginResult.Error(WXLoginError(WXLoginError.UNKNOWN, e)))
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // use closes the response, and with it the body, once parsing finishes
                            // or throws.
                            response.use {
                                val body = response.body
                                // A non-2xx status or an absent body gives a generic error and no
                                // JSON is parsed.
                                if (response.isSuccessful && body != null) {
                                    val bean: TokenBean = Gson().fromJson(body.charStream(), TokenBean::class.java)
                                    // The WeChat id goes into openid, not userId as in other
                                    // networks.
                                    val token = SocialToken(bean.token, "wechat", openid = bean.openId)
                                    onLoginResult(SocialNetwork.LoginResult.Success(token))
                                } else {
                                    onLoginResult(
                                        SocialNetwork.LoginResult.Error(
                                            WXLoginError(WXLoginError.UNKNOWN, SocialAuthError.UNKNOWN)
                                        )
                                    )
                                }
                            }
                        }
                    })
                } else {
                    onLoginResult(SocialNetwork.LoginResult.Error(WXLoginError(WXLoginError.UNKNOWN)))
                }
            } else {
                // Int.MIN_VALUE marks a missing extra; together with unknown codes it falls to
                // UNKNOWN, while, for example, -4 maps to DENY.
                val errorCode = data?.getIntExtra("extra_error", Int.MIN_VALUE) ?: Int.MIN_VALUE
                val reason: SocialAuthError.Reason = when (errorCode) {
                    -5 -> WXLoginError.UNSUPPORTED
                    -4 -> WXLoginError.DENY
                    -2 -> SocialAuthError.Reason.CANCEL
                    else -> WXLoginError.UNKNOWN
                }
                // Calls the parameter directly, since onLoginResult is not updated on this branch.
                callback(SocialNetwork.LoginResult.Error(SocialAuthError(reason, null)))
            }
        }
    }

    override fun logout(activity: Activity) {
        // Tells the WeChat app to unregister this application (the SDK checks WeChat's signature
        // and that an app id is set, and logs why it fails otherwise).
        WXAPIFactory.createWXAPI(activity, appId, true).unregisterApp()
    }
}
