/*
 * RxJava Action that deletes one history row by id through the history model's DAO;
 * removeHistoryItem runs it through Completable.fromAction.
 */
package ru.cyvatix.screen.history.interactor

import cyvatix.common.database.exceptions.DatabaseException
import io.reactivex.functions.Action
import java.sql.SQLException
import timber.log.Timber

class RemoveHistoryItemAction(
        private val interactor: HistoryInteractor,
        private val databaseItemId: Long
) : Action {
    @Throws(DatabaseException::class)
    override fun run() {
        val historyModel = interactor.historyRepository.historyModel
        try {
            historyModel.mDao.deleteById(databaseItemId)
        } catch (e: SQLException) {
            Timber.tag("database_model").e(e)
            // The wrapped exception fails the Completable, so the following upload step in
            // removeHistoryItem does not run.
            throw DatabaseException(e)
        }
    }
}
