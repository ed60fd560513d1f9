/*
 * Reports a failed VK login as a SocialAuthError; NoLogin covers a login without an access token.
 */
package com.ixdelia.core.socialauth.vk

import com.ixdelia.core.socialauth.api.SocialAuthError
import com.ixdelia.core.socialauth.api.SocialAuthError.Reason

/**
 * A failed VK login.
 */
class VkLoginError(reason: Reason, cause: Throwable? = null) : SocialAuthError(reason, cause) {

    object NoLogin : Reason("VK returned no access token")
}
