package com.tencent.wxop.stat

import cyvatix.common.badge.domain.model.CounterType
import cyvatix.common.badge.domain.repository.CounterRepository

/**
 * Clears the trips badge counter kept in the counter repository (a).
 */
class ar(@JvmField val a: CounterRepository) {

    fun clearTripsCounter() {
        a.clearCounter(CounterType.TRIPS)
    }
}
