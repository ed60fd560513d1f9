package ru.cyvatix.repositories.results.directtickets

import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.repositories.searching.SearchDataRepository

/**
 * Builds a new repository on each call; the graph memoizes it where a single one is wanted.
 */
class DirectTicketsRepositoryImpl_Factory(
    private val searchDataRepositoryProvider: Provider<SearchDataRepository>
) : Factory<DirectTicketsRepositoryImpl> {

    override fun get(): DirectTicketsRepositoryImpl =
        DirectTicketsRepositoryImpl(searchDataRepositoryProvider.get())
}
