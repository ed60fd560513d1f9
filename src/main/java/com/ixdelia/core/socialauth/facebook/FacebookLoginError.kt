/*
 * Reports a failed Facebook login as a SocialAuthError, so callers handle it like the other
 * networks' errors.
 */
package com.ixdelia.core.socialauth.facebook

import com.ixdelia.core.socialauth.api.SocialAuthError
import com.ixdelia.core.socialauth.api.SocialAuthError.Reason

/**
 * A failed Facebook login.
 */
class FacebookLoginError(reason: Reason, cause: Throwable? = null) : SocialAuthError(reason, cause) {

    /**
     * The reason used when no access token came back.
     */
    object NoLogin : Reason("Facebook returned no access token")
}
