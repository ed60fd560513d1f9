/*
 * Turns local history rows into API models wrapped in User and HistoryUpdateParams, then sends
 * them as the account's history.
 */
package ru.cyvatix.repositories.history

import ru.cyvatix.api.history.converters.HistoryItemConverter

import io.reactivex.functions.Function
import ru.cyvatix.api.history.entity.HistoryUpdateParams
import ru.cyvatix.api.history.entity.User
import ru.cyvatix.db.objects.HistoryDbModel

internal class HistoryUploadFunction(private val repository: HistoryRepository) :
    Function<List<HistoryDbModel>, Any> {
    override fun apply(historyItems: List<HistoryDbModel>): Any {
        val updateParams: HistoryUpdateParams =
            HistoryUpdateParams(User(historyItems.map { HistoryItemConverter.toHistoryApiModel(it) }))
        // The declared return type is Any, so uploadLocalHistory and updateOnLogin cast this
        // result to Completable.
        return repository.historyService.updateHistory(updateParams)
    }
}
