/*
 * Exception carrying a nullable SupportRedirectCause, compared by value as a data class.
 */
package cyvatix.profile.findticket.domain.exception

import cyvatix.profile.findticket.domain.model.SupportRedirectCause

internal data class RedirectedToSupportException(
    val reason: SupportRedirectCause?
) : Exception()
