/*
 * A Disposable consumer of the kind doOnSubscribe takes. When called, it clears the persisted
 * filters-applied flag in the results statistics and ignores the disposable.
 */
package ru.cyvatix.screen.results.presenter

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ResetSortTypeFiltersConsumer(private val presenter: BaseResultsPresenter<*>) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        presenter.statsInteractor.resultsStatsPersistentData.filtersApplied = false
    }
}
