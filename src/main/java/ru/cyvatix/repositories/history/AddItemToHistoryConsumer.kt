/*
 * Stores a finished search once the server id is known: it sets the emitted id on the item,
 * deletes local rows with equal segments, trip class and passengers, then adds the item.
 */
package ru.cyvatix.repositories.history

import io.reactivex.functions.Consumer
import ru.cyvatix.db.objects.HistoryDbModel

internal class AddItemToHistoryConsumer(
    private val repository: HistoryRepository,
    private val item: HistoryDbModel
) : Consumer<Long> {
    override fun accept(newServerId: Long) {
        item.serverId = newServerId
        val history = repository.getLocalHistory()
        val match = ArrayList<HistoryDbModel>()
        for (i in history) {
            if (i.segments == item.segments &&
                i.tripClass == item.tripClass &&
                i.passengers == item.passengers
            ) {
                match.add(i)
            }
        }
        // Matching ids go into a set, and the delete is skipped when nothing matched.
        val ids = match.map { it.id }.toSet()
        if (ids.isNotEmpty()) {
            repository.historyModel.deleteIds(ids)
        }
        repository.historyModel.add(item)
    }
}
