/*
 * Builds banner targeting parameters from a flight search. Route places come from the first
 * segment, resolved through the places repository. Dates come from the first segment and, for
 * multi-segment searches, the last segment. Class, passenger counts, currency and trip type are
 * added as well. Place lookups block the calling thread until the repository answers.
 */
package cyvatix.flights.ads.mediabanner

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.flights.ads.core.targeting.mediabanner.MediaBannerTargetingParams
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.shared.searchparams.SearchType
import cyvatix.flights.search.shared.searchparams.Segment
import java.util.Currency
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class MediaBannerTargetingParamsFactory(
    private val placesRepository: PlacesRepository,
) {

    fun create(searchParams: SearchParams): MediaBannerTargetingParams {
        // first() throws on an empty segment list; a single-segment search yields null for the
        // return segment, so endDate and daysUntilDate stay null.
        val segment: Segment = searchParams.segments.first()
        val segmentReturn = searchParams.segments
            .takeIf { searchParams.segments.size > 1 }
            ?.last()

        // The currency is that of the default locale, falling back to the locale's country code
        // when no currency can be found for it, for example when the locale has no country.
        return MediaBannerTargetingParams(
            origin = createPlace(
                placesRepository.getPlaceForIata(segment.origin.code).blockingGet()
            ),
            destination = createPlace(
                placesRepository.getPlaceForIata(segment.destination.code).blockingGet()
            ),
            tripClass = searchParams.tripClass.value,
            adultsCount = searchParams.passengers.adults,
            childrenCount = searchParams.passengers.children,
            infantsCount = searchParams.passengers.infants,
            startDate = segment.date,
            endDate = segmentReturn?.date,
            daysUntilDate = segmentReturn
                ?.date
                ?.daysBetween(segment.date),
            currency = runCatching { Currency.getInstance(Locale.getDefault()).currencyCode }
                .getOrDefault(Locale.getDefault().country),
            tripOption = when (searchParams.searchType) {
                SearchType.ONE_WAY -> MediaBannerTargetingParams.TripType.ONE_WAY
                SearchType.ROUND_TRIP -> MediaBannerTargetingParams.TripType.ROUND_TRIP
                // COMPLEX searches map to MULTI_WAY; the when covers every SearchType, so no
                // default branch exists.
                SearchType.COMPLEX -> MediaBannerTargetingParams.TripType.MULTI_WAY
            }
        )
    }

    /**
     * The airport code is filled only for items typed "airport"; city and country codes are copied
     * for every place.
     */
    private fun createPlace(placeAutocompleteItem: PlaceAutocompleteItem) = MediaBannerTargetingParams.Place(
        airportCode = if (placeAutocompleteItem.type == "airport") placeAutocompleteItem.code else null,
        cityCode = placeAutocompleteItem.cityCode,
        countryCode = placeAutocompleteItem.countryCode,
    )

    /**
     * Absolute whole days between the two dates as text, so order does not matter: a return 7 days
     * after departure gives "7", and so would the reverse.
     */
    private fun LocalDate.daysBetween(otherDate: LocalDate) = otherDate.until(
        this,
        ChronoUnit.DAYS
    )
        .toInt()
        .let(Math::abs)
        .toString()
}
