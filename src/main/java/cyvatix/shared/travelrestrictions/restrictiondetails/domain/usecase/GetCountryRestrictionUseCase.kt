package cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase

import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository

/**
 * The repository is passed in through the constructor, so tests can supply a fake.
 */
class GetCountryRestrictionUseCase(
    private val restrictionsRepository: RestrictionsRepository
)
