/*
 * addItem writes one entity; getDestinationHistory streams the whole list again after every write.
 */
package com.calbelor.core.db.dao

import com.calbelor.core.db.entity.DestinationDataEntity
import io.reactivex.Flowable

/**
 * The destinations chosen lately, newest first.
 */
internal interface DestinationHistoryDao {

    fun addItem(item: DestinationDataEntity)

    fun getDestinationHistory(): Flowable<List<DestinationDataEntity>>
}
