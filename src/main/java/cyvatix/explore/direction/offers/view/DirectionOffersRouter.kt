/*
 * Holds an AppRouter, exposed as a public property, for this screen's navigation.
 */
package cyvatix.explore.direction.offers.view

import cyvatix.common.navigation.AppRouter

class DirectionOffersRouter(val appRouter: AppRouter)
