package cyvatix.profile.home.other.rateapp

import cyvatix.common.navigation.AppRouter
import dagger.internal.Factory
import javax.inject.Provider

class RateAppDialogRouter_Factory(
    private val appRouterProvider: Provider<AppRouter>
) : Factory<RateAppDialogRouter> {

    /** The form the profile component builds it in; the trailing index is unused. */
    constructor(appRouterProvider: Provider<AppRouter>, unused: Int) : this(appRouterProvider)

    /**
     * Each call builds a new router and asks the provider for a fresh AppRouter.
     */
    override fun get(): RateAppDialogRouter {
        return RateAppDialogRouter(appRouterProvider.get())
    }
}
