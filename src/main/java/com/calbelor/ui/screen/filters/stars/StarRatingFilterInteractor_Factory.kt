/*
 * Dagger factory that creates a new StarRatingFilterInteractor on every get, reading Filters and
 * SearchRepository from their providers at that call.
 */
package com.calbelor.ui.screen.filters.stars

import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository

import dagger.internal.Factory

import javax.inject.Provider

class StarRatingFilterInteractor_Factory(
    private val filtersProvider: Provider<Filters>,
    private val searchRepositoryProvider: Provider<SearchRepository>
) : Factory<StarRatingFilterInteractor> {

    override fun get(): StarRatingFilterInteractor {
        return StarRatingFilterInteractor(filtersProvider.get(), searchRepositoryProvider.get())
    }
}
