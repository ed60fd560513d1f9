package ru.cyvatix.screen.subscriptions.repository

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import io.reactivex.Single
import ru.cyvatix.screen.subscriptionsall.domain.Direction
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel

class LoadPricesFunction(
    private val repository: FlexibleSubscriptionsRepository,
    private val subscription: FlexibleSubscriptionDatabaseModel,
    private val convenient: Boolean,
) : io.reactivex.functions.Function<PlaceAutocompleteItem, Single<List<Direction>>> {

    /**
     * The argument only supplies the country code, stored in Direction.country and empty when
     * missing. Destination details come from a separate IATA lookup.
     */
    override fun apply(t: PlaceAutocompleteItem): Single<List<Direction>> {
        val destination = subscription.destination
        val searchParams = repository.getAnywhereSearchParamsFor(subscription, convenient)
        val origin = subscription.origin
        val countryCode = t.countryCode.orEmpty()
        val isTwoWays = !subscription.isOneWay
        // Zip needs both sources; if the offers or the place lookup fails, the whole Single fails.
        // After sorting, "cheapest" marks the first offer, so a direct offer wins over a cheaper
        // one with changes. Offers without a return date get a null daysCount.
        return Single.zip(
            repository.loadOffers(destination, searchParams),
            repository.placesRepository.getPlaceForIata(destination),
            { offers, place -> FlexibleSubscriptionsRepository.OffersForPlace(offers, place) }
        ).map { offersForPlace ->
            offersForPlace.responseOffers
                .asSequence()
                .sortedWith(repository.offersComparator)
                .mapIndexed { i, it ->
                    Direction(
                        country = countryCode,
                        isDirect = it.numberOfChanges == 0,
                        price = it.value.toLong(),
                        visaTypes = null,
                        origin = origin,
                        destination = destination,
                        destinationName = offersForPlace.place.cityName.orEmpty(),
                        countryName = offersForPlace.place.countryName.orEmpty(),
                        tripClass = "Y",
                        isTwoWay = isTwoWays,
                        departDate = it.departDate,
                        returnDate = it.returnDate,
                        isCheapest = i == 0,
                        daysCount = it.returnDate?.let { returnDate ->
                            DateUtils.getDaysBetween(it.departDate, returnDate, true)
                        },
                    )
                }
                .toList()
        }
    }

}
