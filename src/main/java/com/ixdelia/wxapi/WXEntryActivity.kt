/*
 * Receives WeChat Open SDK callbacks. onCreate builds and registers an IWXAPI for the app id taken
 * from the launch intent and lets it dispatch that intent. When the register extra is set,
 * onCreate also sends a SendAuth request. The SDK answers through onResp, which turns the response
 * into this activity's result and finishes. onNewIntent hands later intents to the same api, so
 * responses that reach a running instance are handled too.
 */
package com.ixdelia.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@Suppress("DEPRECATION")
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives an empty app id instead of null, and that empty id is still passed
        // to the SDK.
        val appId = intent.extras?.getString(EXTRA_APP_ID).orEmpty()
        api = WXAPIFactory.createWXAPI(this, appId, false)
            .also { api ->
                api.registerApp(appId)
                api.handleIntent(intent, this)
            }

        // if registration is not requested, it is a regular start
        if (!intent.getBooleanExtra(EXTRA_REGISTER, false)) {
            return
        }

        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "none"
        }

        api.sendReq(req)
    }

    /**
     * Called when the running activity receives a new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see this one and not the launch
        // intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Incoming requests are not handled.
     */
    override fun onReq(req: BaseReq) {
    }

    /**
     * Delivers the auth code or the error as the activity result.
     */
    override fun onResp(resp: BaseResp) {
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            val errorIntent = Intent().apply {
                putExtra(EXTRA_ERROR, resp.errCode)
                putExtra(EXTRA_ERROR_STRING, resp.errStr)
            }
            setResult(Activity.RESULT_CANCELED, errorIntent)
        } else {
            // A successful response of any other type sets no result, so the caller gets the
            // default RESULT_CANCELED with no data.
            if (resp is SendAuth.Resp) {
                val successIntent = Intent().apply {
                    putExtra(EXTRA_APP_ID, resp.code)
                }
                setResult(Activity.RESULT_OK, successIntent)
            }
        }
        finish()
    }

    private companion object {
        const val EXTRA_REGISTER = "extra_register"
        const val EXTRA_APP_ID = "extra_app_id"
        const val EXTRA_ERROR_STRING = "extra_error_string"
        const val EXTRA_ERROR = "extra_error"
    }
}
