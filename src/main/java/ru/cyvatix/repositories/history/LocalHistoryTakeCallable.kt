/*
 * Returns at most MAX_ITEMS_IN_HISTORY local rows, highest id first. For example, 25 rows with ids
 * 1 to 25 give ids 25 down to 6.
 */
package ru.cyvatix.repositories.history

import ru.cyvatix.db.objects.HistoryDbModel
import java.util.concurrent.Callable

internal class LocalHistoryTakeCallable(private val repository: HistoryRepository) :
    Callable<List<HistoryDbModel>> {
    override fun call(): List<HistoryDbModel> {
        val legacy = repository.getLocalHistory()
        val sorted = legacy.sortedByDescending { it.id }
        return sorted.take(repository.MAX_ITEMS_IN_HISTORY)
    }
}
