/*
 * Dagger Factory whose get() builds one of three objects chosen by classId: a FiltersRouter, a
 * CreateBannerUseCase or a PersonalizationService. The first constructor takes classId and two
 * providers. The second fixes classId at 2 and stores a NetworkModule in stringProvider. For ids 0
 * and 1, each get() call pulls values from both providers and constructs a new object.
 */
package com.calbelor.ui.screen.filters

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.search.results.banner.domain.usecase.CreateBannerUseCase
import cyvatix.flights.search.results.banner.domain.usecase.internal.CreateAdMobBannerUseCase
import cyvatix.flights.search.results.banner.domain.usecase.internal.CreateMediaBannerUseCase
import com.ixdelia.utils.resources.StringProvider
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.explore.personalization.PersonalizationService
import ru.cyvatix.di.NetworkModule

/**
 * Serves several factories; classId selects which object get() builds.
 */
class FiltersRouter_Factory : Factory<Any?> {
    private val classId: Int
    private val appRouterProvider: Provider<*>
    /**
     * Typed Any because it holds a Provider for ids 0 and 1 and a NetworkModule for id 2, and
     * get() casts it to match.
     */
    private val stringProvider: Any

    constructor(appRouterProvider: Provider<*>, stringProvider: Provider<*>, classId: Int) {
        this.classId = classId
        this.appRouterProvider = appRouterProvider
        this.stringProvider = stringProvider
    }

    constructor(stringProvider: NetworkModule, appRouterProvider: Provider<*>) {
        // Any classId other than 0 or 1 reaches the else branch, so 2 selects the service path.
        this.classId = 2
        this.stringProvider = stringProvider
        this.appRouterProvider = appRouterProvider
    }

    override fun get(): Any? {
        when (classId) {
            0 -> return FiltersRouter(
                appRouterProvider.get() as AppRouter,
                (stringProvider as Provider<*>).get() as StringProvider
            )
            1 -> return CreateBannerUseCase(
                appRouterProvider.get() as CreateAdMobBannerUseCase,
                (stringProvider as Provider<*>).get() as CreateMediaBannerUseCase
            )
            else -> {
                val module = stringProvider as NetworkModule
                val client = appRouterProvider.get() as OkHttpClient
                val service = PersonalizationService.getService(client)
                // Throws a NullPointerException with this message if getService returns null,
                // instead of returning null.
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                return service
            }
        }
    }
}
