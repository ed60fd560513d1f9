/*
 * Only exposes the airlines info repository as a public property.
 */
package cyvatix.flights.search.ticket.adapter.v1.usecase

import ru.cyvatix.repositories.airlines.AirlinesInfoRepository

class GetCarrierByIataUseCase(
    val airlinesInfoRepository: AirlinesInfoRepository
)
