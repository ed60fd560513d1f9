package com.tencent.wxop.stat

import cyvatix.common.badge.domain.repository.CounterRepository

/**
 * Reads the hotels badge counter through [counterRepository].
 */
class at(val counterRepository: CounterRepository)
