/*
 * Persists filter snapshots to the filters database and restores the last used filters into
 * PreviousFiltersStateRepository, both as fire-and-forget background work. Saving writes the same
 * snapshot under the search id and under a fixed key. Loading reads that fixed key back, so a load
 * returns whatever the latest save stored.
 */
package cyvatix.flights.search.filters.data

import android.annotation.SuppressLint

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.db.model.FiltersDatabaseModel

import timber.log.Timber

class FiltersHistoryRepositoryImpl(
    private val filtersDb: FiltersDatabaseModel,
    private val filtersRepository: FiltersRepository,
    private val previousFiltersStateRepository: PreviousFiltersStateRepository
) : FiltersHistoryRepository {

    @SuppressLint("CheckResult")
    override fun loadLastUsedFilters() {
        // A missing saved record leaves prevFiltersState null.
        Completable.fromAction {
            // Entries saved without a value carry nothing to restore, so they are dropped.
            @Suppress("UNCHECKED_CAST")
            previousFiltersStateRepository.prevFiltersState =
                filtersDb.getSavedFilters(LAST_USED_FILTERS)?.getDeserializedData()
                    ?.filterValues { it != null } as Map<String, Any>?

        }
            .subscribeOn(Schedulers.io())
            .subscribeBy()
    }

    @SuppressLint("CheckResult")
    override fun saveFiltersForDirection(searchId: String) {
        Completable.fromAction {
            // get() throws when no filters kit is set; that failure reaches onError and is logged.
            val snapshot = filtersRepository.get().takeSnapshot()
            filtersDb.saveFilters(searchId, snapshot)
            filtersDb.saveFilters(LAST_USED_FILTERS, snapshot)
        }
            .subscribeOn(Schedulers.computation())
            .subscribeBy(
                onError = Timber::e
            )
    }

    private companion object {
        const val LAST_USED_FILTERS = "LAST_USED_FILTERS"
    }
}
