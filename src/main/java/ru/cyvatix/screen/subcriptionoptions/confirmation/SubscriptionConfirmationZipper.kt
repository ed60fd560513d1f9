/*
 * Combiner that the presenter passes to Single.zip. It packs the origin place, the destination
 * place and the direction subscription, in that argument order, into one Triple, which
 * SubscriptionConfirmationMapper then destructures.
 */
package ru.cyvatix.screen.subcriptionoptions.confirmation

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel

object SubscriptionConfirmationZipper :
    io.reactivex.functions.Function3<PlaceAutocompleteItem, PlaceAutocompleteItem, DirectionSubscriptionDBModel, Triple<PlaceAutocompleteItem, PlaceAutocompleteItem, DirectionSubscriptionDBModel>> {
    override fun apply(
        originCityPlace: PlaceAutocompleteItem,
        destinationCityPlace: PlaceAutocompleteItem,
        directionSubscription: DirectionSubscriptionDBModel
    ): Triple<PlaceAutocompleteItem, PlaceAutocompleteItem, DirectionSubscriptionDBModel> {
        // This order must match the mapper's destructuring, because swapping would mix up origin
        // and destination.
        return Triple(originCityPlace, destinationCityPlace, directionSubscription)
    }
}
