package com.tencent.wxop.stat

import cyvatix.common.badge.domain.model.CounterType
import cyvatix.common.badge.domain.repository.CounterRepository

/**
 * Clears the trips badge counter kept in the counter repository.
 */
class ClearTripsCounter(@JvmField val counterRepository: CounterRepository) {

    fun clearTripsCounter() {
        counterRepository.clearCounter(CounterType.TRIPS)
    }
}
