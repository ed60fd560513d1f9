package com.calbelor.core.db.api.storage

import com.calbelor.sdk.model.params.DestinationData
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Destinations the user searched for recently, newest first.
 */
interface DestinationHistoryStorage {
    fun addItem(item: DestinationData): Completable

    fun observeHistory(): Observable<List<DestinationData>>

}
