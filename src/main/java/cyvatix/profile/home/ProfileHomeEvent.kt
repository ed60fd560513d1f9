/*
 * Closed set of two logout outcomes, each a singleton object.
 */
package cyvatix.profile.home

sealed class ProfileHomeEvent {
    object LogoutCompleted : ProfileHomeEvent()

    object LogoutFailed : ProfileHomeEvent()
}
