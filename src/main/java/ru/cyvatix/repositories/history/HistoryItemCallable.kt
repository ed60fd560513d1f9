/*
 * Each call reads one history row by its local id and casts the model's result to HistoryDbModel.
 */
package ru.cyvatix.repositories.history

import ru.cyvatix.db.objects.HistoryDbModel
import java.util.concurrent.Callable

internal class HistoryItemCallable(
    private val repository: HistoryRepository,
    private val historyItemId: Long
) : Callable<HistoryDbModel> {
    override fun call(): HistoryDbModel {
        return repository.historyModel.getById(historyItemId) as HistoryDbModel
    }
}
