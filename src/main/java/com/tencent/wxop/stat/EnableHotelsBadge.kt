package com.tencent.wxop.stat

import cyvatix.common.badge.domain.repository.CounterRepository

/**
 * Turns on the hotels badge of the searching screen; holds the counter repository.
 */
class EnableHotelsBadge(@JvmField val counterRepository: CounterRepository)
