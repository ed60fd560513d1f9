/*
 * Holds the app router that the authorized profile card navigates through.
 */
package cyvatix.profile.home.auth.authorized

import cyvatix.common.navigation.AppRouter

class AuthorizedRouter(
    val appRouter: AppRouter
)
