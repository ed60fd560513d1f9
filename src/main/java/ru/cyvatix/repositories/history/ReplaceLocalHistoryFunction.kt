/*
 * Wraps replaceLocalHistory as a Kotlin function value for updateOnLogin's doOnSuccess step.
 */
package ru.cyvatix.repositories.history

import ru.cyvatix.db.objects.HistoryDbModel

class ReplaceLocalHistoryFunction(private val repository: HistoryRepository) :
    (List<HistoryDbModel>) -> Unit {
    override fun invoke(history: List<HistoryDbModel>) = repository.replaceLocalHistory(history)
}
