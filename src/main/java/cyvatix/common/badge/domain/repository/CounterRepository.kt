package cyvatix.common.badge.domain.repository

import cyvatix.common.badge.domain.model.CounterType
import io.reactivex.Observable

/**
 * The numbers shown on the tab badges.
 */
interface CounterRepository {

    /**
     * The counter of [type] now and after every change.
     */
    fun getCounter(type: CounterType): Observable<Int>

    fun setCounter(type: CounterType, count: Int)

    fun clearCounter(type: CounterType)
}
