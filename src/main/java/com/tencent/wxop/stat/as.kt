package com.tencent.wxop.stat

import cyvatix.common.badge.domain.repository.CounterRepository

/**
 * Turns on the hotels badge of the searching screen; a holds the counter repository.
 */
class `as`(@JvmField val a: CounterRepository)
