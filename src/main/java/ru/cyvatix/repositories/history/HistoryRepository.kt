package ru.cyvatix.repositories.history

import cyvatix.common.database.exceptions.DatabaseException
import cyvatix.common.database.model.CommonDatabaseModel
import io.reactivex.Completable
import io.reactivex.Single
import ru.cyvatix.api.history.HistoryService
import ru.cyvatix.api.history.converters.HistoryItemConverter
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.db.objects.HistoryDbModel
import ru.cyvatix.db.objects.HistorySegmentDbModel
import ru.cyvatix.repositories.profile.ProfileStorage
import timber.log.Timber

/**
 * Keeps the local history table in step with the server copy; all database work goes through
 * historyModel.
 */
class HistoryRepository(
    val historyService: HistoryService,
    val profileStorage: ProfileStorage,
    dbManager: CyvatixDbManager
) {
    val MAX_ITEMS_IN_HISTORY = 20

    val historyModel: CommonDatabaseModel<Any, Any>

    init {
        this.historyModel = dbManager.historyModel
    }

    fun areSegmentsTheSame(
        historySegments: List<HistorySegmentDbModel>,
        segments: List<Segment>,
        sameDate: Boolean
    ): Boolean {
        // Lists of different length never match; two empty lists count as the same.
        if (historySegments.size == segments.size) {
            for (i in historySegments.indices) {
                val historySegment = historySegments[i]
                val segment = segments[i]
                val same = if (historySegment.origin == segment.origin
                    && historySegment.destination == segment.destination
                ) {
                    if (sameDate)
                        historySegment.date == segment.date
                    else
                        historySegment.date != segment.date
                } else false
                if (!same) return false
            }
        } else
            return false
        return true
    }

    fun getLocalHistory(): List<HistoryDbModel> {
        return historyModel.all as List<HistoryDbModel>
    }

    /**
     * Replace local history with new one
     * @param newHistory new list of elements. elements with same parameters get assigned ids from old local history list
     */
    fun replaceLocalHistory(newHistory: List<HistoryDbModel>) {
        //getting objects with ids from history
        val oldLocalHistory = getLocalHistory()
        val oldHashMap = HashMap<HistoryDbModel, HistoryDbModel>()
        for (i in oldLocalHistory)
            oldHashMap[i] = i

        for (i in newHistory) {
            val oldObject = oldHashMap[i]
            oldObject?.let { i.id = it.id }
        }

        // all objects are written in a single batch
        try {
            // Any failure inside the batch is logged and rethrown as DatabaseException.
            historyModel.mDao.callBatchTasks {
                for (historyItem in newHistory) {
                    historyModel.mDao.createOrUpdate(historyItem)
                }
            }
        } catch (e: Exception) {
            Timber.tag("database_model").e(e, "updateListOfObjects")
            throw DatabaseException(e)
        }
    }

    /**
     * loads history from server and replace local history with new one
     * @return completable, error if there is db/network exception
     */
    /** The history stored on the device, newest first as stored. */
    fun fetchLocalHistory(): Single<List<HistoryDbModel>> = Single.fromCallable { getLocalHistory() }

    /**
     * Sends the history stored on the device to the account, replacing the account's; nothing
     * is sent while logged out.
     */
    fun uploadLocalHistory(): Completable =
        if (!profileStorage.isLoggedIn) Completable.complete()
        else fetchLocalHistory().flatMapCompletable { HistoryUploadFunction(this).apply(it) as Completable }

    fun updateLocalHistory(): Completable {
        // When logged out, nothing is requested and the result completes at once. A failing local
        // write in doOnSuccess surfaces as the completable's error.
        return if (!profileStorage.isLoggedIn) Completable.complete() else
            historyService.loadHistory()
                .map<List<HistoryDbModel>> { history -> history.map { HistoryItemConverter.toDbHistoryObject(it) } }
                .doOnSuccess { replaceLocalHistory(it) }
                .toCompletable()
    }

    /**
     * Merges the account's history into the local one after login: the server copy (or nothing,
     * when it cannot be loaded) is written over the local rows, then the newest
     * MAX_ITEMS_IN_HISTORY local rows are sent back as the account's history. A failing local
     * write or upload drops the local history, which the next sync fills from the server again.
     */
    fun updateOnLogin(): Completable =
        historyService.loadHistory()
            .map<List<HistoryDbModel>> { history -> history.map { HistoryItemConverter.toDbHistoryObject(it) } }
            .onErrorReturn(EmptyHistoryOnError)
            .doOnSuccess { ReplaceLocalHistoryFunction(this).invoke(it) }
            .map { LocalHistoryTakeCallable(this).call() }
            .flatMapCompletable { HistoryUploadFunction(this).apply(it) as Completable }
            .doOnError(LocalHistoryFlushErrorConsumer(this))

    /**
     * Stores a finished search in the history, replacing the stored entries of the same search.
     * While logged in it is first added to the account, and the stored entry keeps the server's
     * id; logged out, or when the server cannot be reached, it is stored with server id 0 and
     * reaches the account with the next upload. Emits the server id.
     */
    fun addItemToHistory(item: HistoryDbModel): Single<Long> {
        val serverId: Single<Long> = if (profileStorage.isLoggedIn) {
            historyService.addHistoryItem(HistoryItemConverter.toHistoryApiModel(item))
                .map(HistoryAdditionServerIdMapper)
                .onErrorReturnItem(0L)
        } else {
            Single.just(0L)
        }
        return serverId.doOnSuccess(AddItemToHistoryConsumer(this, item))
    }
}
