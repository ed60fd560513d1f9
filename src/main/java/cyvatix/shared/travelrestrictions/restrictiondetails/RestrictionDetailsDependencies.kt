/*
 * Lists what the restriction details feature takes from the component that hosts it: the places
 * repository and the restrictions repository, one accessor each.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails

import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository

interface RestrictionDetailsDependencies : ComponentDependencies {
    fun placesRepository(): PlacesRepository
    fun restrictionsRepository(): RestrictionsRepository
}
