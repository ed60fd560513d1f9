/*
 * Describes each ad slot the app can request: which unit and template to ask for, how to turn
 * typed caller input into request targeting, and how to turn the raw string params of a delivered
 * ad into a typed object. The sealed class fixes these four pieces, and each object supplies its
 * own values. The provider reads the ids and the targeting mapper before the request, then applies
 * the params mapper to the response. The results and ticket-details slots share the same template
 * id and media banner mappers and differ only in unit id.
 */
package cyvatix.flights.ads.core

import cyvatix.flights.ads.core.format.brandticket.BrandTicketParams
import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParams
import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParamsMapper
import cyvatix.flights.ads.core.targeting.brandticket.BrandTicketTargetingParams
import cyvatix.flights.ads.core.targeting.mediabanner.MediaBannerTargetingParams
import cyvatix.flights.ads.core.targeting.mediabanner.MediaBannerTargetingParamsMapper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * ParamsType is the typed form of a delivered ad's params; TargetingParamsType is the caller's
 * input that becomes the request's key-value targeting.
 */
sealed class FlightsAdvertisementPlacement<ParamsType, TargetingParamsType> {

    abstract val unitId: String

    abstract val templateId: String

    internal abstract val paramsMapper: (Map<String, String>) -> ParamsType

    internal abstract val targetingParamsMapper: (TargetingParamsType) -> Map<String, Any?>

    object BrandTicketPlacement :
        FlightsAdvertisementPlacement<BrandTicketParams, BrandTicketTargetingParams>() {

        override val unitId: String = "/68258039/Brand_Ticket_APP_AS"

        override val templateId: String = "11884948"

        // Only gateId has a fallback, an empty string, when its key is missing; every other field
        // stays null.
        override val paramsMapper: (Map<String, String>) -> BrandTicketParams = { params ->
            BrandTicketParams(
                gateId = params["gate_id"] ?: "",
                airlineIata = params["airline_iata"],
                pixelUrl = params["pixel_url"],
                utmParams = BrandTicketParams.UtmParams(
                    source = params["utm_source"],
                    medium = params["utm_medium"],
                    campaign = params["utm_campaign"],
                    content = params["utm_content"],
                ),
                // Malformed replace params are logged and treated as absent
                buyTicketReplaceParameters = runCatching {
                    // A missing key gives null without calling the decoder or logging; only a
                    // present value that is not a JSON object of string values reaches onFailure,
                    // while {"a":"b"} yields a one-entry map.
                    params["replace_params"]?.let { raw ->
                        Json.decodeFromString<Map<String, String>>(raw)
                    }
                }.onFailure {
                    Timber.e(it, "Error parsing brand ticket replace params")
                }.getOrNull(),
            )
        }

        // Origin and destination are joined with a hyphen and lowercased, so MOW and LED become
        // "mow-led".
        override val targetingParamsMapper: (BrandTicketTargetingParams) -> Map<String, Any?> = { params ->
            mapOf(
                "orgn_city_dest_city" to "${params.originCity}-${params.destinationCity}".toLowerCase()
            )
        }
    }

    object ResultsPlacement :
        FlightsAdvertisementPlacement<MediaBannerParams, MediaBannerTargetingParams>() {

        override val unitId: String = "/68258039/Android_APP_AS_2"

        override val templateId: String = "11882416"

        override val paramsMapper: (Map<String, String>) -> MediaBannerParams = { params ->
            MediaBannerParamsMapper.map(params)
        }

        override val targetingParamsMapper: (MediaBannerTargetingParams) -> Map<String, Any?> = { params ->
            MediaBannerTargetingParamsMapper.map(params)
        }
    }

    /**
     * Same template and mappers as ResultsPlacement; only the unit id differs.
     */
    object TicketDetailsPlacement :
        FlightsAdvertisementPlacement<MediaBannerParams, MediaBannerTargetingParams>() {

        override val unitId: String = "/68258039/Android_Ticket_details_APP_AS"

        override val templateId: String = "11882416"

        override val paramsMapper: (Map<String, String>) -> MediaBannerParams = { params ->
            MediaBannerParamsMapper.map(params)
        }

        override val targetingParamsMapper: (MediaBannerTargetingParams) -> Map<String, Any?> = { params ->
            MediaBannerTargetingParamsMapper.map(params)
        }
    }
}
