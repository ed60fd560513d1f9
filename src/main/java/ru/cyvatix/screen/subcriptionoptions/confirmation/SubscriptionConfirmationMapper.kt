/*
 * Turns the zipped origin place, destination place and direction subscription into the view model
 * for the confirmation screen. City names and dates come from the current search params, which it
 * reads from the interactor's repository on each call.
 */
package ru.cyvatix.screen.subcriptionoptions.confirmation

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import ru.cyvatix.core.utils.getDestinationIata
import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel

class SubscriptionConfirmationMapper(private val interactor: SubscriptionConfirmationInteractor) :
    io.reactivex.functions.Function<Triple<PlaceAutocompleteItem, PlaceAutocompleteItem, DirectionSubscriptionDBModel>, SubscriptionConfirmationViewModel> {
    override fun apply(data: Triple<PlaceAutocompleteItem, PlaceAutocompleteItem, DirectionSubscriptionDBModel>): SubscriptionConfirmationViewModel {
        val (originCityPlace, destinationCityPlace, directionSubscription) = data
        val sp = interactor.searchParamsRepository.get()
        // A missing city name falls back to the first segment's origin code, then to an empty
        // string; first() expects at least one segment.
        val originCityName = originCityPlace.cityName ?: (sp.segments.first().origin ?: "")
        val destinationCityName = destinationCityPlace.cityName ?: sp.getDestinationIata()
        val isComplex = sp.type == 1
        val departDate = sp.segments.first().date
        // Takes the return date from the last segment only when there is more than one, e.g. two
        // segments give the second one's date and one segment gives null.
        val returnDate = if (sp.segments.size > 1) sp.segments.last().date else null

        val flexibility: Int? = directionSubscription.flexibility
        // Only a value above zero counts as flexible, e.g. 1 gives true, and 0 or null give false.
        val isFlexibleSubscription = flexibility != null && flexibility > 0

        return SubscriptionConfirmationViewModel(
            originCityName,
            destinationCityName,
            isComplex,
            departDate,
            returnDate,
            isFlexibleSubscription
        )
    }
}
