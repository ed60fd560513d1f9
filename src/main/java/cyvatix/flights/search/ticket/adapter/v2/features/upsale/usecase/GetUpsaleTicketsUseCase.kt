package cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase

import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByDurationRangeUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByDurationUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByPriceDeltaUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByPriceUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByRatingUseCase

/**
 * The steps that pick upsale tickets (dearer but faster and not worse rated): price, price
 * difference, duration, duration ranges and rating.
 */
internal class GetUpsaleTicketsUseCase(
    val filterByPrice: FilterByPriceUseCase,
    val filterByPriceDelta: FilterByPriceDeltaUseCase,
    val filterByDuration: FilterByDurationUseCase,
    val filterByDurationRange: FilterByDurationRangeUseCase,
    val filterByRating: FilterByRatingUseCase,
)
