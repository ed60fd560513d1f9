/*
 * Dagger factory for the Filters binding: get() fetches the repository from its provider each time
 * and returns that repository's current filters, failing with IllegalStateException when they are
 * null.
 */
package com.calbelor.ui.screen.filters

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import dagger.internal.Factory
import javax.inject.Provider

class FiltersComponent_FiltersModule_ProvideFiltersFactory(
        module: FiltersComponent.FiltersModule,
        filtersRepositoryProvider: Provider<FiltersRepository>
) : Factory<Filters> {
    private val module: FiltersComponent.FiltersModule = module

    private val filtersRepositoryProvider: Provider<FiltersRepository> = filtersRepositoryProvider

    override fun get(): Filters {
        return FiltersComponent_FiltersModule_ProvideFiltersFactory.Companion.provideFilters(module, filtersRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun provideFilters(module: FiltersComponent.FiltersModule, filtersRepository: FiltersRepository): Filters {
            // The module argument is not used; only the repository's value matters.
            return checkNotNull(filtersRepository.filters)
        }
    }
}
