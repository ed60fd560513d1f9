/*
 * Fetches travel restriction details for a country or a direction from RestrictionsApiService and
 * keeps each result in its own expiring cache. Both methods check the destination kind and turn
 * the origin, passport country, locale and optional date fields into API arguments with version 2.
 * They map the response through RestrictionMapper::Restriction and pass the resulting Single,
 * together with the params, to getOrLoad on the matching cache. The two paths differ only in the
 * destination argument and in the direction path adding subscribeOn(Schedulers.io()).
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.data.repository

import cyvatix.library.expiringcache.getOrLoad
import cyvatix.shared.travelrestrictions.restrictiondetails.data.api.RestrictionsApiService
import cyvatix.shared.travelrestrictions.restrictiondetails.data.mapper.RestrictionMapper
import cyvatix.shared.travelrestrictions.restrictiondetails.data.mapper.getDepartureDate
import cyvatix.shared.travelrestrictions.restrictiondetails.data.mapper.getDepartureMonths
import cyvatix.shared.travelrestrictions.restrictiondetails.data.mapper.getFlexibility
import cyvatix.shared.travelrestrictions.restrictiondetails.data.mapper.getMaxTripDuration
import cyvatix.shared.travelrestrictions.restrictiondetails.data.mapper.getMinTripDuration
import cyvatix.shared.travelrestrictions.restrictiondetails.data.mapper.getReturnDate
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.Restriction
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository
import com.google.android.gms.internal.gtm.ExpiringCache
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Each instance owns its own two caches, so results are only reused across calls made on the same
 * instance.
 */
class RestrictionsRepositoryImpl(
    val restrictionsApiService: RestrictionsApiService
) : RestrictionsRepository {

    // Expiring caches keyed by request params, entries live for 15 minutes
    val countryRestrictionsCache: ExpiringCache<RestrictionDetailsParams, Restriction> = ExpiringCache(TimeUnit.MINUTES.toMillis(15))
    /**
     * Only direction results go here; each method reads and writes only its own cache, so country
     * results never land in this one.
     */
    val directionRestrictionsCache: ExpiringCache<RestrictionDetailsParams, Restriction> = ExpiringCache(TimeUnit.MINUTES.toMillis(15))

    override fun getForCountry(params: RestrictionDetailsParams): Single<Restriction> {
        // This throws IllegalArgumentException at call time, not through the returned Single. The
        // destination is read as a country below on the strength of this check.
        require(params.destination is RestrictionDetailsParams.Destination.Country) { "Destination for country restriction must be a country" }

        // With no dates, period and every date field are sent as null. Months sends "flexible"
        // and any other Dates kind sends "exact".
        val restrictionsRequest = restrictionsApiService.getRestrictionsForCountry(
            version = 2,
            originIata = params.origin?.code,
            passportCountry = params.passportCountry?.code,
            destinationCountry = params.destination.code.code,
            locale = params.locale,
            period = params.dates?.let { if (it is RestrictionDetailsParams.Dates.Months) "flexible" else "exact" },
            departDate = params.dates?.getDepartureDate(),
            returnDate = params.dates?.getReturnDate(),
            flexibility = params.dates?.getFlexibility(),
            minTripDuration = params.dates?.getMinTripDuration(),
            maxTripDuration = params.dates?.getMaxTripDuration(),
            departMonths = params.dates?.getDepartureMonths()
        ).map(RestrictionMapper::Restriction)

        // The params object is the cache key, so whether a later call reuses this entry depends on
        // RestrictionDetailsParams equality; restrictionsRequest is the loader passed to getOrLoad
        // alongside it.
        return countryRestrictionsCache.getOrLoad(params, restrictionsRequest)
    }

    override fun getForDirection(params: RestrictionDetailsParams): Single<Restriction> {
        // This is the same synchronous check as in getForCountry; it lets params.destination be
        // read as a Direction, whose city code is sent below.
        require(params.destination is RestrictionDetailsParams.Destination.Direction) { "Destination for direction restriction must be a direction" }

        // The arguments match the country request, except that the direction's city code is sent
        // under the name destination.
        val restrictionsRequest = restrictionsApiService.getRestrictionsForDirection(
            version = 2,
            originIata = params.origin?.code,
            passportCountry = params.passportCountry?.code,
            destination = params.destination.city.code,
            locale = params.locale,
            period = params.dates?.let { if (it is RestrictionDetailsParams.Dates.Months) "flexible" else "exact" },
            departDate = params.dates?.getDepartureDate(),
            returnDate = params.dates?.getReturnDate(),
            flexibility = params.dates?.getFlexibility(),
            minTripDuration = params.dates?.getMinTripDuration(),
            maxTripDuration = params.dates?.getMaxTripDuration(),
            departMonths = params.dates?.getDepartureMonths()
        ).map(RestrictionMapper::Restriction)
            .subscribeOn(Schedulers.io())

        // The io scheduler is applied here before caching, unlike in getForCountry, whose Single
        // reaches its cache without subscribeOn.
        return directionRestrictionsCache.getOrLoad(params, restrictionsRequest)
    }
}
