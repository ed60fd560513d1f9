/*
 * Forwards each call straight to the repository, keeping nothing, so every invocation asks it
 * again and a null passes through unchanged.
 */
package cyvatix.flights.search.gatesdowngrade.usecase

import cyvatix.flights.search.gatesdowngrade.model.DowngradeOptions
import cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository

class GetGatesDowngradeOptionsUseCase(
    val gatesDowngradeRepository: GatesDowngradeRepository
) {
    operator fun invoke(): DowngradeOptions? = gatesDowngradeRepository.getOptions()
}
