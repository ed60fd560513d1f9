/*
 * Defines WeChat reasons as Reason instances held in companion fields rather than as nested
 * objects. With @JvmField, Java code reads them as static fields, and callers compare them by
 * identity.
 */
package com.ixdelia.core.socialauth.wechat

import com.ixdelia.core.socialauth.api.SocialAuthError
import com.ixdelia.core.socialauth.api.SocialAuthError.Reason

/**
 * A failed WeChat login; the reasons follow WeChat's error codes.
 */
class WXLoginError(
    reason: Reason,
    cause: Throwable? = null
) : SocialAuthError(reason, cause) {

    companion object {

        @JvmField
        val UNKNOWN = Reason("Unknown WeChat error")

        @JvmField
        val UNSUPPORTED = Reason("WeChat does not support this request")

        @JvmField
        val DENY = Reason("WeChat login denied")
    }
}
