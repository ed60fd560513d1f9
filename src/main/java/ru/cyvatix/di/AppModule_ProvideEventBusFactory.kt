/*
 * A Dagger factory with no provider fields: classId 0 returns the BusProvider singleton. Id 1
 * builds an AdditionalBaggageRouter from a provided AppRouter. Any other id builds a
 * FilteredSearchResultRepositoryImpl from a provided SearchResultDataSource.
 */
package ru.cyvatix.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.additionalbaggage.AdditionalBaggageRouter
import cyvatix.flights.search.engine.data.datasource.SearchResultDataSource
import cyvatix.flights.search.engine.data.internal.repository.FilteredSearchResultRepositoryImpl

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.BusProvider

// classId selects which binding get() provides
@Suppress("UNCHECKED_CAST", "unused")
class AppModule_ProvideEventBusFactory private constructor(
    private val classId: Int,
    private val module: Any
) : Factory<Any> {
    /**
     * With this constructor the module slot holds the Provider for the single dependency, and it
     * is read again on every get().
     */
    constructor(module: Provider<*>, classId: Int) : this(classId, module)
    constructor(module: AppModule) : this(0, module)

  override fun get(): Any = when (classId) {
        0 -> {
            module as AppModule
            BusProvider.getInstance()
        }
        1 -> {
            val appRouter = (module as Provider<*>).get() as AppRouter
            AdditionalBaggageRouter(appRouter)
        }
        else -> {
            val searchResultDataSource = (module as Provider<*>).get() as SearchResultDataSource
            FilteredSearchResultRepositoryImpl(searchResultDataSource)
        }
    }
}
