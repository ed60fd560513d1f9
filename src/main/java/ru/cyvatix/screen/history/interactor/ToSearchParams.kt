/*
 * RxJava function that converts a stored history row into SearchParams through
 * HistoryItemConverter, reading the currency from app preferences each time apply runs, so the
 * currency current at that moment is used.
 */
package ru.cyvatix.screen.history.interactor

import io.reactivex.functions.Function
import ru.cyvatix.api.history.converters.HistoryItemConverter
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.db.objects.HistoryDbModel

class ToSearchParams(
        private val interactor: HistoryInteractor
) : Function<HistoryDbModel, SearchParams> {
    override fun apply(historyItem: HistoryDbModel): SearchParams {
        return HistoryItemConverter.toSearchParams(historyItem, interactor.appPreferences.getCurrency().get())
    }
}
