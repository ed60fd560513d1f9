/*
 * Gson model of WeChat's token response; @Keep keeps these fields through shrinking.
 */
package com.ixdelia.core.socialauth.wechat

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenBean(
    @SerializedName("access_token")
    val token: String,
    @SerializedName("openid")
    val openId: String
)
