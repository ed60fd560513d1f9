/*
 * Dagger factory for the Sort binding: each get() resolves the repository through the provider and
 * returns its current sort, and checkNotNull throws IllegalStateException if no sort is set.
 */
package com.calbelor.ui.screen.filters

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import dagger.internal.Factory
import javax.inject.Provider

class FiltersComponent_FiltersModule_ProvideSortFactory(
        module: FiltersComponent.FiltersModule,
        filtersRepositoryProvider: Provider<FiltersRepository>
) : Factory<Sort> {
    private val module: FiltersComponent.FiltersModule = module

    private val filtersRepositoryProvider: Provider<FiltersRepository> = filtersRepositoryProvider

    override fun get(): Sort {
        return FiltersComponent_FiltersModule_ProvideSortFactory.Companion.provideSort(module, filtersRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun provideSort(module: FiltersComponent.FiltersModule, filtersRepository: FiltersRepository): Sort {
            // The module is passed through but plays no part in the result.
            return checkNotNull(filtersRepository.sort)
        }
    }
}
