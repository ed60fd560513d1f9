/*
 * Declares, as no-argument getters sorted by name with non-null return types, the objects the auth
 * feature gets from the app. Seven of them share name and type with ProfileFeatureDependencies, so
 * one app-side class can implement both interfaces.
 */
package cyvatix.profile.auth.impl.di

import com.ixdelia.utils.AppBuildInfo
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.mobiletracking.MobileTrackingService
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.repositories.auth.AuthRepository
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.screen.subscriptions.interactor.CommonSubscriptionsInteractor
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics

/**
 * What the auth feature component takes from the app to build its router and interactors.
 */
interface AuthFeatureDependencies {
    fun apiPathProvider(): ApiPathProvider
    fun appBuildInfo(): AppBuildInfo
    fun appRouter(): AppRouter
    fun asAppStatistics(): AsAppStatistics
    /**
     * Returns the ru.cyvatix.repositories.auth type, not the shared AuthRepository that the
     * profile and login dependencies return as userAuthRepository.
     */
    fun authRepository(): AuthRepository
    /**
     * Imported from the subscriptions package even though it is named for documents.
     */
    fun commonDocumentsInteractor(): CommonDocumentsInteractor
    fun commonSubscriptionsInteractor(): CommonSubscriptionsInteractor
    fun deviceDataProvider(): DeviceDataProvider
    fun historyRepository(): HistoryRepository
    fun localeRepository(): LocaleRepository
    fun mobileTrackingService(): MobileTrackingService
    fun profileInteractor(): ProfileInteractor
    fun profileStorage(): ProfileStorage
    fun searchDataRepository(): SearchDataRepository
    fun userIdentificationPrefs(): UserIdentificationPrefs
}
