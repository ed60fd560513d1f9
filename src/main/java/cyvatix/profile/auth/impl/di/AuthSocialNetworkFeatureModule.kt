package cyvatix.profile.auth.impl.di

/**
 * Module behind the social network locator and interactor bindings of the auth feature
 * component; the factories only check that it is there.
 */
class AuthSocialNetworkFeatureModule
