package cyvatix.common.badge.domain.usecase

import cyvatix.common.badge.domain.repository.CounterRepository

/**
 * Clears the hotels badge; the caller goes through the repository [counterRepository].
 */
class ClearHotelsCounterUseCase(val counterRepository: CounterRepository)
