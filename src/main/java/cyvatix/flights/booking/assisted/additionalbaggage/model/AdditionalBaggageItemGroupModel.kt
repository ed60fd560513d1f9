package cyvatix.flights.booking.assisted.additionalbaggage.model

/**
 * One kind of baggage for one passenger: every item that can be added, in order, and the ones
 * already added. The first addedBaggageItems.size entries of baggageItems are the added ones.
 */
data class AdditionalBaggageItemGroupModel<T : AdditionalBaggageItemModel>(
    val baggageItems: List<T>,
    val addedBaggageItems: List<T>,
)
