/*
 * Builds one of four unrelated objects on each get() call, chosen by factoryId: an OtherRouter, an
 * ObserveSearchResultUseCase, an OkhttpAssistedErrorInterceptor or a MrButler. Cases 0 to 2 pull
 * two dependencies from the two providers in order, first appRouterProvider and then
 * navigationHolderProvider, and cast them to the expected types. The last case reads an AppModule
 * instead.
 */
package cyvatix.profile.home.other

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase
import cyvatix.flights.search.engine.usecase.result.ObserveSearchResultUseCase
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.profile.common.navigation.NavigationHolder
import com.calbelor.app.di.AppModule
import com.calbelor.app.di.`AppModule$provideMrButler$1`
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.api.assistedbooking.OkhttpAssistedErrorInterceptor
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics

// Shared factory: factoryId selects which object is built in get()
class OtherRouter_Factory : Factory<Any> {
    val factoryId: Int
    /**
     * Typed Any because it holds a Provider for ids 0 to 2 but an AppModule for id 3.
     */
    val navigationHolderProvider: Any
    val appRouterProvider: Provider<*>

    constructor(appRouterProvider: Provider<*>, navigationHolderProvider: Provider<*>, factoryId: Int) {
        this.factoryId = factoryId
        this.appRouterProvider = appRouterProvider
        this.navigationHolderProvider = navigationHolderProvider
    }

    /**
     * Fixes factoryId at 3, so get() takes the else branch and treats the first argument as the
     * module.
     */
    constructor(navigationHolderProvider: AppModule, appRouterProvider: Provider<*>) {
        this.factoryId = 3
        this.navigationHolderProvider = navigationHolderProvider
        this.appRouterProvider = appRouterProvider
    }

    override fun get(): Any {
        return when (factoryId) {
            0 -> {
                val router = appRouterProvider.get() as AppRouter
                // If a provider yields the wrong type, these casts throw ClassCastException when
                // get() is called.
                val holder = (navigationHolderProvider as Provider<*>).get() as NavigationHolder
                OtherRouter(router, holder)
            }
            1 -> {
                val getSearchResultUseCase = appRouterProvider.get() as GetSearchResultUseCase
                val observeSearchStatusUseCase =
                    (navigationHolderProvider as Provider<*>).get() as ObserveSearchStatusUseCase
                ObserveSearchResultUseCase(getSearchResultUseCase, observeSearchStatusUseCase)
            }
            2 -> {
                val statistics = appRouterProvider.get() as AsAppStatistics
                val provider = (navigationHolderProvider as Provider<*>).get() as DeviceDataProvider
                OkhttpAssistedErrorInterceptor(statistics, provider)
            }
            else -> {
                val module = navigationHolderProvider as AppModule
                val delegate = appRouterProvider.get() as PermissionsActivityDelegate
                // Returns the module's existing mrButler when it is non-null; a new MrButler is
                // built from the delegate only when it is null.
                module.mrButler ?: MrButler(delegate, `AppModule$provideMrButler$1`.INSTANCE)
            }
        }
    }
}
