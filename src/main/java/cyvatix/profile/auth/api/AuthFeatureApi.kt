/*
 * Declares the auth feature's entry points; the companion's lateinit instance must be assigned
 * before any read, or access throws.
 */
package cyvatix.profile.auth.api

interface AuthFeatureApi {
    fun authRouter(): AuthRouter
    fun loginStatsInteractor(): LoginStatsInteractor
    fun socialNetworksLocator(): SocialNetworksLocator
    fun loginInteractor(): LoginInteractor
    fun socialNetworkInteractor(): SocialNetworkInteractor

    companion object {
        lateinit var instance: AuthFeatureApi
    }
}
