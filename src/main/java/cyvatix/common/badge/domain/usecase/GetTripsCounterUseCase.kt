package cyvatix.common.badge.domain.usecase

import cyvatix.common.badge.domain.repository.CounterRepository

/**
 * Reads the trips badge; the caller goes through [counterRepository].
 */
class GetTripsCounterUseCase(val counterRepository: CounterRepository)
