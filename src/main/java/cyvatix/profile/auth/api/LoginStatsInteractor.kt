/*
 * One call per sign-in step worth recording: opening the screen, start, success, failure, no
 * connection, sign-out and session start.
 */
package cyvatix.profile.auth.api

/**
 * Sends the sign-in statistics events and the auth state property.
 */
interface LoginStatsInteractor {
    fun onLogout()

    fun onSessionStarted()

    /**
     * Only refScreen and errorMessage are required; the other error details may be null.
     */
    fun sendLoginErrorEvent(
        networkCode: String?,
        refScreen: String,
        source: String?,
        code: Int?,
        domain: String?,
        errorMessage: String
    )

    fun sendLoginOpenEvent(referringScreen: String?)

    fun sendLoginStartEvent(service: String, refScreen: String)

    fun sendLoginSuccessEvent(service: String, refScreen: String)

    fun sendNoConnectionEvent()
}
