package cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase

import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.Restriction
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository
import io.reactivex.Single

/**
 * Restrictions for a trip to a city; the params must name a direction.
 */
class GetDirectionRestrictionUseCase(
    private val restrictionsRepository: RestrictionsRepository
) {
    operator fun invoke(params: RestrictionDetailsParams): Single<Restriction> =
        restrictionsRepository.getForDirection(params)
}
