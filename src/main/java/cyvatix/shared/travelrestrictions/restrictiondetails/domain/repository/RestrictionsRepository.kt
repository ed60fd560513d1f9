/*
 * Abstracts fetching a restriction as an RxJava Single, with one method named for each destination
 * kind, both taking the same parameter object.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository

import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.Restriction
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams
import io.reactivex.Single

interface RestrictionsRepository {
    fun getForCountry(params: RestrictionDetailsParams): Single<Restriction>
    fun getForDirection(params: RestrictionDetailsParams): Single<Restriction>
}
