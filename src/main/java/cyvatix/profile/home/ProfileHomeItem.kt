/*
 * Lists the rows the profile home screen can show, with the two login-dependent rows nested under
 * AuthState so that they can be matched as one group.
 */
package cyvatix.profile.home

sealed class ProfileHomeItem {
    object Information : ProfileHomeItem()
    object Other : ProfileHomeItem()
    object Support : ProfileHomeItem()
    object Documents : ProfileHomeItem()
    object Settings : ProfileHomeItem()
    /**
     * Unlike its siblings this is a class, so each instance is a distinct value.
     */
    class DevSettings : ProfileHomeItem()
    sealed class AuthState : ProfileHomeItem() {
        object Unauthorized : AuthState()
        object Authorized : AuthState()
    }
}
