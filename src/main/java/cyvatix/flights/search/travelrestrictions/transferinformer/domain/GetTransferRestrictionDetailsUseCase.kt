/*
 * Fetches the direction restriction from origin to the transfer city together with the city's
 * prepositional name. Only the restriction's transit part goes into the result.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.domain

import cyvatix.common.locale.LocaleRepository
import cyvatix.common.places.service.entity.Cases
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.shared.places.LocationIata
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase.GetDirectionRestrictionUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

/**
 * Transit rules of the transfer city for a trip from origin, with the city's name in the
 * prepositional case for the title.
 */
internal class GetTransferRestrictionDetailsUseCase(
    private val getDirectionRestriction: GetDirectionRestrictionUseCase,
    private val localeRepository: LocaleRepository,
    private val placesRepository: PlacesRepository,
) {
    operator fun invoke(origin: LocationIata, transferLocation: LocationIata): Single<RestrictionDetails> {
        // This is a direction-only query. Dates and passport country are null, so the answer
        // depends on neither a trip date nor citizenship, and the language is read at call time.
        val params = RestrictionDetailsParams(
            origin = origin,
            destination = RestrictionDetailsParams.Destination.Direction(transferLocation),
            dates = null,
            passportCountry = null,
            locale = localeRepository.getCurrentLanguage(),
        )
        // zipWith runs both requests and emits once both succeed. If either fails, the Single
        // fails with that error, so no details come without a name.
        return getDirectionRestriction(params)
            .zipWith(placesRepository.getCityNameForIataInCase(transferLocation.code, Cases.Case.PREPOSITIONAL))
            .map { (restriction, cityName) -> RestrictionDetails(restriction.transit, cityName) }
    }
}
