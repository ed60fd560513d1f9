/*
 * Exposes the country restriction lookup as a callable object: invoking it passes the parameters
 * unchanged to the repository's getForCountry and returns that same Single.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase

import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.Restriction
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository
import io.reactivex.Single

class GetCountryRestrictionUseCase(
    private val restrictionsRepository: RestrictionsRepository
) {
    operator fun invoke(params: RestrictionDetailsParams): Single<Restriction> =
        restrictionsRepository.getForCountry(params)
}
