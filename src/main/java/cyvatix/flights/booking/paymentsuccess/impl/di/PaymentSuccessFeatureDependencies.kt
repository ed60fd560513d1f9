/*
 * Declares nine accessors, one for each object the payment success graph takes from outside:
 * routing, sign-in, feature flags, hotel search, hotel search events, places, profile, search
 * params and statistics. The implementing app graph decides which instance each one returns.
 */
package cyvatix.flights.booking.paymentsuccess.impl.di

import com.ixdelia.core.featureflags.FeatureFlagsRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.booking.paymentsuccess.api.OpenHotelSearchEventRepository
import cyvatix.profile.auth.api.AuthRouter
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

/**
 * What the payment success screen takes from the app graph; the fragment finds it among the
 * registered dependencies.
 */
interface PaymentSuccessFeatureDependencies {
    fun appRouter(): AppRouter
    fun authRouter(): AuthRouter
    fun featureFlagsRepository(): FeatureFlagsRepository
    fun hotelsSearchInteractor(): HotelsSearchInteractor
    /**
     * Hotel searches that this screen hands on go through the repository returned here.
     */
    fun openHotelSearchEventRepository(): OpenHotelSearchEventRepository
    fun placesRepository(): PlacesRepository
    fun profileStorage(): ProfileStorage
    fun searchParamsRepository(): SearchParamsRepository
    fun statisticsTracker(): StatisticsTracker
}
