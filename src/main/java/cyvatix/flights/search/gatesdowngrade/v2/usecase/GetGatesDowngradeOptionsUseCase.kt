/*
 * Adds nothing to the repository's answer: each invocation calls getOptions once and returns its
 * result, null included, as it is.
 */
package cyvatix.flights.search.gatesdowngrade.v2.usecase

import cyvatix.flights.search.gatesdowngrade.v2.model.DowngradeOptions
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepository

class GetGatesDowngradeOptionsUseCase(
    val gatesDowngradeRepository: GatesDowngradeRepository
) {
    operator fun invoke(): DowngradeOptions? = gatesDowngradeRepository.getOptions()
}
