/*
 * Turns the directions returned by the price load into OffersDirection values, filling in the
 * origin city name and parsing the dates.
 */
package ru.cyvatix.screen.subscriptionsall.domain

import cyvatix.explore.direction.offers.domain.model.OffersDirection
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class DirectionsToOffersMapper(
    private val interactor: AllSubscriptionsInteractor
) : Function<List<Direction>, List<OffersDirection>> {

    /**
     * Every element's origin is looked up synchronously on the calling thread, which is the io
     * scheduler when the mapper runs through loadOffersFor.
     */
    private val blockingPlacesRepository = interactor.blockingPlacesRepository

    override fun apply(t: List<Direction>): List<OffersDirection> = t.map { direction ->
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        OffersDirection(
            origin = direction.origin,
            originName = blockingPlacesRepository.getCityNameForIataSync(direction.origin),
            destination = direction.destination,
            destinationName = direction.destinationName.orEmpty(),
            departDate = LocalDate.parse(direction.departDate.toString(), dateTimeFormatter),
            returnDate = direction.returnDate?.let { LocalDate.parse(it.toString(), dateTimeFormatter) },
            price = direction.price,
            isDirect = direction.isDirect,
            tripClass = direction.tripClass ?: "Y"
        )
    }

}
