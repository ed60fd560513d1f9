package cyvatix.profile.auth.api

/**
 * Dependencies the app component takes for the auth feature. The feature reads nothing through
 * it; the component builder creates it as it does a module.
 */
class AuthExternalFeatureDependencies
