/*
 * Builds one of five unrelated objects, chosen by classId, from the one or two dependencies held
 * by the instance. Ids 0 to 3 call get on both providers and pass the results, cast to the
 * expected types, to a constructor. Any other id treats the second slot as an AppModule and builds
 * an AuthRepository from the AuthService given by the first provider. Each get call constructs a
 * new object.
 */
package cyvatix.profile

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.passengerform.PassengerFormRouter
import cyvatix.profile.common.navigation.NavigationHolder

import com.calbelor.ui.screen.hotel.browser.BrowserComponent
import com.calbelor.ui.screen.hotel.browser.BrowserRouter
import com.ixdelia.utils.resources.StringProvider

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import ru.cyvatix.api.authorization.AuthService
import ru.cyvatix.di.AppModule
import ru.cyvatix.repositories.auth.AuthRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsTicketsRepository
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListTicketEventsModifier

class ProfileDeepLinkRouter_Factory private constructor(
    // Selects which of the merged factories this instance acts as
    private val classId: Int,
    private val appRouterProvider: Provider<*>,
    private val navigationHolderProvider: Any
) : Factory<Any> {

    /**
     * The parameter order differs from the primary constructor, with classId last here.
     */
    constructor(appRouterProvider: Provider<*>, navigationHolderProvider: Provider<*>, classId: Int) :
        this(classId, appRouterProvider, navigationHolderProvider)

    /**
     * Fixes classId at 4 and stores the module where the second provider would go.
     */
    constructor(appModule: AppModule, appRouterProvider: Provider<*>) : this(4, appRouterProvider, appModule)

    /**
     * A provider that yields the wrong type fails with ClassCastException only when get runs.
     */
    override fun get(): Any {
        when (classId) {
            0 -> return ProfileDeepLinkRouter(appRouterProvider.get() as AppRouter,
                (navigationHolderProvider as Provider<*>).get() as NavigationHolder)
            1 -> return PassengerFormRouter(appRouterProvider.get() as AppRouter,
                (navigationHolderProvider as Provider<*>).get() as StringProvider)
            2 -> return BrowserRouter(appRouterProvider.get() as BrowserComponent,
                (navigationHolderProvider as Provider<*>).get() as AppRouter)
            3 -> return SubscriptionsListTicketEventsModifier(appRouterProvider.get() as AllSubscriptionsTicketsRepository,
                (navigationHolderProvider as Provider<*>).get() as AllSubscriptionsCommonRepository)
            else -> {
                // The module is only null-checked and is not used to build the repository.
                val appModule = navigationHolderProvider as AppModule
                val authService = appRouterProvider.get() as AuthService
                Objects.requireNonNull(appModule)
                return AuthRepository(authService)
            }
        }
    }
}
