package cyvatix.common.badge.domain.usecase

import cyvatix.common.badge.domain.repository.CounterRepository

/**
 * Reads the hotels badge; the caller goes through [counterRepository].
 */
class GetHotelsCounterUseCase(val counterRepository: CounterRepository)
