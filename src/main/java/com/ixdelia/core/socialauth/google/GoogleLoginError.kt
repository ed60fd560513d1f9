/*
 * Gives each failed Google sign-in case its own Reason singleton. Callers can match a reason by
 * identity or in a when branch. SocialAuthError turns the reason's message into the exception
 * message, and the optional cause keeps the underlying throwable.
 */
package com.ixdelia.core.socialauth.google

import com.ixdelia.core.socialauth.api.SocialAuthError
import com.ixdelia.core.socialauth.api.SocialAuthError.Reason

/**
 * A failed Google sign-in; the reasons follow the sign-in status codes.
 */
class GoogleLoginError(
    reason: Reason,
    cause: Throwable? = null
) : SocialAuthError(reason, cause) {

    object EmptyAccount : Reason("Google account is empty")
    object DeveloperError : Reason("Google sign-in is misconfigured")
    object NetworkError : Reason("Network error")
    object SignInRequired : Reason("Sign-in required")
    object InvalidAccount : Reason("Invalid account")
    object ResolutionRequired : Reason("Resolution required")
    object InternalError : Reason("Internal error")
    object Interrupted : Reason("Interrupted")
    object ApiNotConnected : Reason("API not connected")
    object Error : Reason("Google sign-in error")
    object Timeout : Reason("Timeout")
    /**
     * Its message differs from the other NoLogin reasons, so the log shows which network failed.
     */
    object NoLogin : Reason("Not logged in")
}
