/*
 * Builds either a price calendar presenter or an A/B test repository on each get call, chosen by
 * which constructor made the factory. Both cases share the same two provider fields, and each
 * branch casts their values to its own types. A provider that yields the wrong type for the chosen
 * branch therefore throws ClassCastException only when get runs, not at construction.
 */
package ru.cyvatix.screen.pricecalendar.di

import cyvatix.common.statistics.api.StatisticsTracker
import com.calbelor.analytics.di.BaseAnalyticsModule
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.abtests.AbTestLocalConfig
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.AbTestRepositoryImpl
import ru.cyvatix.screen.pricecalendar.PriceCalendarPresenter
import ru.cyvatix.screen.pricecalendar.PriceCalendarRepository
import ru.cyvatix.source.DeviceDataProvider

/**
 * Shared factory: [classId] 0 provides the price calendar presenter,
 * any other value provides the A/B test repository.
 */
class PriceCalendarModule_ProvidePresenterFactory : Factory<Any> {

    @JvmField val classId: Int
    @JvmField val module: Any
    /**
     * Yields a PriceCalendarRepository when classId is 0, otherwise an AbTestLocalConfig.
     */
    @JvmField val repositoryProvider: Provider<*>
    /**
     * Yields a DeviceDataProvider when classId is 0, otherwise a StatisticsTracker.
     */
    @JvmField val deviceDataProvider: Provider<*>

    constructor(module: BaseAnalyticsModule, repositoryProvider: Provider<*>, deviceDataProvider: Provider<*>) {
        this.classId = 1
        this.module = module
        this.repositoryProvider = repositoryProvider
        this.deviceDataProvider = deviceDataProvider
    }

    constructor(module: PriceCalendarModule, repositoryProvider: Provider<*>, deviceDataProvider: Provider<*>) {
        this.classId = 0
        this.module = module
        this.repositoryProvider = repositoryProvider
        this.deviceDataProvider = deviceDataProvider
    }

    override fun get(): Any {
        when (classId) {
            0 -> {
                val module = this.module as PriceCalendarModule
                val repository = repositoryProvider.get() as PriceCalendarRepository
                val deviceDataProvider = deviceDataProvider.get() as DeviceDataProvider
                // Each call makes a new presenter, reusing the module's params and date callback.
                return PriceCalendarPresenter(module.params, repository, deviceDataProvider, module.onDatesSelected)
            }
            else -> {
                val module = this.module as BaseAnalyticsModule
                val config = repositoryProvider.get() as AbTestLocalConfig
                val tracker = deviceDataProvider.get() as StatisticsTracker
                // A repository already held by the module takes precedence, and a new
                // implementation is built only when it is null. Both providers are still read
                // before this check.
                val firebaseAbTestRepository: AbTestRepository? = module.firebaseAbTestRepository
                return firebaseAbTestRepository
                    ?: AbTestRepositoryImpl(config, module.firebaseRemoteConfig, tracker)
            }
        }
    }
}
