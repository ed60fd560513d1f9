/*
 * Filters the name-sorted citizenship list by a case-insensitive query, keeping that order.
 */
package cyvatix.shared.citizenship.domain.usecase

import cyvatix.shared.citizenship.domain.entity.Citizenship
import io.reactivex.Single

class SearchCitizenshipUseCase(
    private val getCitizenships: GetAvailableCitizenshipsUseCase
) {

    operator fun invoke(query: String): Single<List<Citizenship>> =
        getCitizenships().map { citizenships ->
            citizenships.filter { citizenship ->
                citizenship.name.contains(query, ignoreCase = true) ||
                    citizenship.iata?.contains(query, ignoreCase = true) == true
            }
        }
}
