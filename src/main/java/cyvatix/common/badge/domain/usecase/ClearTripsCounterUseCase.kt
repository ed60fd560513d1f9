package cyvatix.common.badge.domain.usecase

import cyvatix.common.badge.domain.model.CounterType
import cyvatix.common.badge.domain.repository.CounterRepository

/**
 * Clears the trips badge; the caller goes through the repository [counterRepository].
 */
class ClearTripsCounterUseCase(val counterRepository: CounterRepository) {

    fun clearTripsCounter() {
        counterRepository.clearCounter(CounterType.TRIPS)
    }
}
