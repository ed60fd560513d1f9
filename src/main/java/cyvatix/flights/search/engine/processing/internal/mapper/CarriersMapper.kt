package cyvatix.flights.search.engine.processing.internal.mapper

import cyvatix.flights.search.engine.model.Carrier
import cyvatix.flights.search.engine.model.tool.ColorSet
import cyvatix.flights.search.engine.service.model.result.response.AirlineInfoDto
import cyvatix.search.shared.modelids.CarrierIata
import cyvatix.shared.contextstring.ContextString

internal object CarriersMapper {
    fun map(dto: Map<String, AirlineInfoDto?>, language: String): Map<CarrierIata, Carrier> {
        // An entry with a null dto still yields a Carrier, named by its code. The name in the
        // given language wins over the default one.
        return dto.mapKeys { (iata, _) -> CarrierIata(iata) }.mapValues { (iata, carrierDto) ->
            Carrier().apply {
                code = iata
                name = ContextString(
                    default = carrierDto?.nameTranslations?.get(language) ?: carrierDto?.name ?: iata.code,
                    from = null,
                    lookAt = null,
                    to = null,
                    where = null,
                )
                allianceName = carrierDto?.allianceName
                isLowcost = carrierDto?.isLowcost ?: false
                siteName = carrierDto?.siteName
                brandColor = carrierDto?.brandColor?.let(::ColorSet)
            }
        }
    }
}
