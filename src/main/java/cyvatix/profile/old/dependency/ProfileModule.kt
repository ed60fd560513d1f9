package cyvatix.profile.old.dependency

import cyvatix.profile.old.router.ProfileScreenRouter

/**
 * Gives the home screen component the router of the profile fragment that hosts it.
 */
class ProfileModule(@JvmField val profileScreenRouter: ProfileScreenRouter)
