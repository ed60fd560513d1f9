/*
 * Builds one of four objects on each get() call, chosen by a classId fixed at construction: the
 * after-buy router, an airline filter picker interactor, a hotel feature navigator, or a client
 * device info header interceptor made by NetworkModule. The first constructor takes two providers
 * and an explicit id. The second stores a NetworkModule in the second slot and sets id 3. Every
 * get() calls the stored providers and casts their results, so each provider must yield exactly
 * the type its branch expects or a ClassCastException is thrown.
 */
package ru.cyvatix.screen.afterbuy

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.presentation.airlines.picker.AirlineFiltersPickerInteractorV1

import com.calbelor.dependencies.navigator.HotelFeatureNavigatorImpl
import com.calbelor.navigator.AuthScreenNavigator
import com.calbelor.navigator.SearchFormScreenNavigator
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.di.NetworkModule
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider
import ru.cyvatix.source.DeviceDataProvider

// One factory serving several bindings; classId selects which object get() builds.
class AfterBuyRouter_Factory : Factory<Any> {
    private val classId: Int
    val providerProvider: Provider<*>
    /**
     * Typed Any because it holds a Provider for ids 0 to 2 but a NetworkModule for id 3, and get()
     * casts it according to classId.
     */
    val hotelsSearchInteractorProvider: Any

    constructor(
        providerProvider: Provider<*>,
        hotelsSearchInteractorProvider: Provider<*>,
        classId: Int,
    ) {
        this.classId = classId
        this.providerProvider = providerProvider
        this.hotelsSearchInteractorProvider = hotelsSearchInteractorProvider
    }

    constructor(
        hotelsSearchInteractorProvider: NetworkModule,
        providerProvider: Provider<*>,
    ) {
        // Setting the id to 3 routes get() to the else branch, the only one that reads the second
        // field as a NetworkModule.
        this.classId = 3
        this.hotelsSearchInteractorProvider = hotelsSearchInteractorProvider
        this.providerProvider = providerProvider
    }

    /**
     * Only ids 0, 1 and 2 have their own branch, and any other value goes to the module branch.
     * For example, id 1 builds AirlineFiltersPickerInteractorV1 from the first provider's
     * FiltersRepository and the second's DeviceDataProvider.
     */
    override fun get(): Any = when (classId) {
        0 -> AfterBuyRouter(
            providerProvider.get() as BaseActivityProvider,
            (hotelsSearchInteractorProvider as Provider<*>).get() as HotelsSearchInteractor
        )
        1 -> AirlineFiltersPickerInteractorV1(
            providerProvider.get() as FiltersRepository,
            (hotelsSearchInteractorProvider as Provider<*>).get() as DeviceDataProvider
        )
        2 -> HotelFeatureNavigatorImpl(
            providerProvider.get() as AuthScreenNavigator,
            (hotelsSearchInteractorProvider as Provider<*>).get() as SearchFormScreenNavigator
        )
        else -> {
            // In this branch the roles swap: the first provider supplies the header builder, and
            // the stored module turns it into the interceptor.
            val module = hotelsSearchInteractorProvider as NetworkModule
            val builder = providerProvider.get() as ClientDeviceInfoHeaderBuilder
            module.provideClientDeviceInfoHeaderInterceptor(builder)
        }
    }
}
