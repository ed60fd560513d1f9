package cyvatix.flights.search.engine.processing.internal.mapper

import cyvatix.flights.search.engine.model.Carrier
import cyvatix.flights.search.engine.service.model.result.response.AirlineInfoDto
import cyvatix.search.shared.modelids.CarrierIata

internal object CarriersMapper {

    fun map(dto: Map<String, AirlineInfoDto?>, language: String): Map<CarrierIata, Carrier> {
        // An entry with a null dto still yields a Carrier, with both names null. nameEn is the
        // translation for the given language.
        return dto.mapKeys { (iata, _) -> CarrierIata(iata) }.mapValues { (iata, carrierDto) ->
            Carrier(
                iata = iata,
                nameRu = carrierDto?.name,
                nameEn = carrierDto?.nameTranslations?.get(language),
            )
        }
    }
}
