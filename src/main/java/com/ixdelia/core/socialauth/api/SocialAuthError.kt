package com.ixdelia.core.socialauth.api

/**
 * Why a social network login failed; [reason] carries the text shown for it.
 */
open class SocialAuthError(
    val reason: Reason,
    cause: Throwable? = null
) : Exception(reason.message, cause) {

    constructor(message: String) : this(Reason(message))

    open class Reason(val message: String) {

        object CANCEL : Reason("Login cancelled")
    }

    companion object {

        @JvmField
        val CANCELLED = SocialAuthError(Reason.CANCEL)

        @JvmField
        val UNKNOWN = SocialAuthError(Reason("Unknown error"))
    }
}
