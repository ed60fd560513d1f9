package com.google.android.gms.internal.ads

import cyvatix.common.badge.domain.repository.CounterRepository

/**
 * Reads the trips badge counter through [counterRepository].
 */
class zzeg(val counterRepository: CounterRepository)
