/*
 * When the login sync fails, it flushes the local history model. A DatabaseException from the
 * flush is only logged, so the original error still propagates.
 */
package ru.cyvatix.repositories.history

import cyvatix.common.database.exceptions.DatabaseException
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class LocalHistoryFlushErrorConsumer(private val repository: HistoryRepository) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        try {
            repository.historyModel.flush()
        } catch (e1: DatabaseException) {
            Timber.e(e1)
        }

    }
}
