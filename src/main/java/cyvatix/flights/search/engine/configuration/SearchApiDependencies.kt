/*
 * Declares the accessors the search engine uses to reach app objects: remote config twice,
 * networking pieces, identification and locale, preferences, sorting and filter storage, the
 * Application and two system services. The implementation decides every returned instance. Only
 * monitoringInterceptor is typed to allow null.
 */
package cyvatix.flights.search.engine.configuration

import android.app.Application
import android.app.NotificationManager
import android.content.SharedPreferences
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.search.filters.data.FiltersHistoryRepository
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCase
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.shared.launch.BuildLaunchIntentUseCase
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import okhttp3.Dns
import okhttp3.Interceptor
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

/**
 * What the search engine takes from the app.
 */
interface SearchApiDependencies {
    fun remoteConfigRepository(): AsRemoteConfigRepository
    /**
     * This has the same return type as remoteConfigRepository, so the two differ only by accessor
     * name, and the implementation may return distinct repositories.
     */
    fun firebaseRemoteConfigRepository(): AsRemoteConfigRepository
    /**
     * This is okhttp3.Dns, a different type from the Dns in the search service config.
     */
    fun dns(): Dns
    fun userIdentificationPrefs(): UserIdentificationPrefs
    fun clientDeviceInfoHeaderBuilder(): ClientDeviceInfoHeaderBuilder
    /**
     * Extra interceptor for the search requests; null when the app has none.
     */
    fun monitoringInterceptor(): Interceptor?
    fun appPreferences(): AppPreferences
    fun localeRepository(): LocaleRepository
    fun abTestRepository(): AbTestRepository
    fun sortingTypeRepository(): SortingTypeRepository
    fun filtersRepository(): FiltersRepository
    fun createAndSaveFiltersUseCase(): CreateAndSaveFiltersUseCase
    fun filtersHistoryRepository(): FiltersHistoryRepository
    fun application(): Application
    fun sharedPreferences(): SharedPreferences
    fun notificationManager(): NotificationManager
    fun buildLaunchIntentUseCase(): BuildLaunchIntentUseCase
}
