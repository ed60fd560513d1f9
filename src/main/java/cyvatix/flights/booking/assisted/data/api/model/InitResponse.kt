/*
 * Describes, through kotlinx.serialization annotations, the JSON reply to an init call: a status,
 * an optional success payload and an optional error. Decoding walks down from InitResponse into
 * InitSuccessDto, then into TicketDto, whose segments hold flights and transfers; airports and
 * airlines arrive as separate maps beside the ticket. A property with a default value may be
 * absent from the JSON and takes that default, while a property without one must be present or
 * decoding fails. The only hand-written logic is the equality, hashing and text of TransferDto and
 * VisaRulesDto, which stand in for what a data class would generate.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three properties have defaults, so an empty JSON object decodes to status UNKNOWN with
 * neither success nor error set; nothing here ties which of success or error is filled to the
 * status value.
 */
@Serializable
data class InitResponse(
    val status: InitResponseStatusDto = InitResponseStatusDto.UNKNOWN,
    val success: InitSuccessDto? = null,
    val error: ApiErrorDto? = null,
) {
    /**
     * Each constant is matched by the lowercase string in its SerialName, not by its own name;
     * note that the wire value "unavailable" maps to NOT_AVAILABLE.
     */
    @Serializable
    enum class InitResponseStatusDto {
        @SerialName("success")
        SUCCESS,

        @SerialName("unavailable")
        NOT_AVAILABLE,

        @SerialName("error")
        ERROR,

        @SerialName("unknown")
        UNKNOWN,
    }

    /**
     * Only document_types and additionalFeatures may be missing. document_types has no SerialName,
     * so its JSON key is the property name itself.
     */
    @Serializable
    data class InitSuccessDto(
        @SerialName("order_id")
        val orderId: String,
        @SerialName("str_click_id")
        val clickId: String,
        val ticket: TicketDto,
        val airports: Map<String, AirportDto>,
        val airlines: Map<String, AirlineDto>,
        @SerialName("selected_tariff_id")
        val selectedTariffId: String,
        @SerialName("agent_info")
        val agentInfo: AgentInfoDto,
        @SerialName("passengers_count")
        val passengersCount: PassengersCountDto,
        val tariffs: List<TariffDto>,
        @SerialName("tariffs_price_info")
        val tariffsPriceInfo: RepriceResponse.PricingInfoDto,
        @SerialName("currency_rates")
        val currencyRates: Map<String, Double>,
        val document_types: List<DomesticCountriesDto>? = null,
        @SerialName("additional_features")
        val additionalFeatures: AdditionalFeaturesDto? = null,
    )

    /**
     * Pairs a nationality string with the country strings read from "domestic_countries";
     * InitSuccessDto holds a list of these under document_types.
     */
    @Serializable
    data class DomesticCountriesDto(
        val nationality: String,
        @SerialName("domestic_countries")
        val domesticCountries: List<String>,
    )

    /**
     * Every property is required, including features, which is a nested JSON object rather than
     * flat keys.
     */
    @Serializable
    data class AgentInfoDto(
        val id: Int,
        val label: String,
        @SerialName("primary_color")
        val primaryColor: String,
        @SerialName("secondary_color")
        val secondaryColor: String,
        @SerialName("legal_url")
        val legalUrl: String,
        @SerialName("international_number")
        val internationalNumber: String,
        @SerialName("contact_number")
        val contactNumber: String,
        @SerialName("tariff_link")
        val tariffLink: String,
        val features: AgentInfoFeaturesDto
    )

    @Serializable
    data class AgentInfoFeaturesDto(
        @SerialName("reprice_allowed")
        val repriceAllowed: Boolean
    )

    /**
     * coordinates is a required string-to-Float map, while rates, averageRate and cases default to
     * null when absent.
     */
    @Serializable
    public data class AirportDto(
        public val name: String,
        public val city: String,
        @SerialName("city_code") public val cityCode: String,
        public val country: String,
        @SerialName("country_code") public val countryCode: String,
        @SerialName("time_zone") public val timeZone: String,
        public val rates: Float? = null,
        @SerialName("average_rate") public val averageRate: Float? = null,
        public val cases: Map<String, String>? = null,
        public val coordinates: Map<String, Float>
    ) {
        // An empty companion gives extension functions a receiver, so they can be called as
        // AirportDto.something.
        public companion object {}
    }

    /**
     * Only name is required; every other property defaults to null.
     */
    @Serializable
    data class AirlineDto(
        val id: Int? = null,
        val name: String,
        @SerialName("alliance_name") val allianceName: String? = null,
        @SerialName("site_name") val siteName: String? = null,
        val rates: Float? = null,
        @SerialName("average_rate") val averageRate: Float? = null,
        @SerialName("lowcost") val lowCost: Boolean? = null,
    )

    @Serializable
    data class TariffDto(
        val id: String,
        val name: String,
        val link: String,
        @SerialName("tariff_code") val tariffCode: String,
        val features: TariffFeaturesDto
    )

    /**
     * main holds structured entries and other holds plain strings that may be absent, while
     * baggage and handbags are required strings.
     */
    @Serializable
    data class TariffFeaturesDto(
        @SerialName("main") val main: List<TariffFeatureValueDto>,
        @SerialName("other") val other: List<String>? = null,
        @SerialName("baggage") val baggage: String,
        @SerialName("handbags") val handbags: String,
    )

    /**
     * status falls back to UNKNOWN only when the "status" key is missing from the JSON.
     */
    @Serializable
    data class TariffFeatureValueDto(
        @SerialName("key") val key: String,
        @SerialName("status") val status: TariffFeatureStatusDto = TariffFeatureStatusDto.UNKNOWN,
        @SerialName("value") val value: String? = null,
    )

    @Serializable
    enum class TariffFeatureStatusDto {
        @SerialName("allowed") ALLOWED,
        @SerialName("not_allowed") NOT_ALLOWED,
        @SerialName("value") VALUE,
        @SerialName("free") FREE,
        @SerialName("paid") PAID,
        @SerialName("restrict") RESTRICT,
        @SerialName("unknown") UNKNOWN,
    }

    /**
     * terms is keyed by Int; JSON object keys are strings, so each key is parsed into an Int while
     * decoding, and xTerms adds an inner map keyed by string. The segment list is read from the
     * singular key "segment".
     */
    @Serializable
    data class TicketDto(
        val terms: Map<Int, TermDto>,
        @SerialName("xterms")
        val xTerms: Map<Int, Map<String, TermDto>>,
        @SerialName("validating_carrier")
        val validatingCarrier: String,
        @SerialName("segment")
        val segments: List<SegmentDto>,
        @SerialName("total_duration")
        val totalDuration: Long,
        @SerialName("stops_airports")
        val stopsAirports: List<String>,
        @SerialName("is_charter")
        val isCharter: Boolean,
        @SerialName("max_stops")
        val maxStops: Int,
        @SerialName("max_stop_duration")
        val maxStopDuration: Int,
        @SerialName("min_stop_duration")
        val minStopDuration: Int? = null,
        val carriers: List<String>,
        @SerialName("segment_durations")
        val segmentDurations: List<Long>,
        @SerialName("segments_time")
        val segmentsTime: List<List<Long>>,
        @SerialName("segments_airports")
        val segmentAirports: List<List<String>>,
        val sign: String,
        @SerialName("is_direct")
        val isDirect: Boolean,
        @SerialName("flight_weight")
        val flightWeight: Double,
        val popularity: Double,
        @SerialName("is_mixed")
        val isMixed: List<String>? = null,
        @SerialName("segments_rating")
        val segmentsRating: Double? = null,
        val tags: List<String>? = null
    ) {
        /**
         * price, unifiedPrice and url are all required Int values; the two multipliers are
         * optional.
         */
        @Serializable
        data class TermDto(
            @SerialName("currency") val currency: String,
            @SerialName("price") val price: Int,
            @SerialName("unified_price") val unifiedPrice: Int,
            @SerialName("url") val url: Int,
            @SerialName("multiplier") val multiplier: Double? = null,
            @SerialName("proposal_multiplier") val proposalMultiplier: Double? = null,
        )

        /**
         * As a data class its equality compares the flights list element by element, which depends
         * on how FlightDto compares.
         */
        @Serializable
        data class SegmentDto(
            @SerialName("flight") val flights: List<FlightDto>,
            @SerialName("rating") val rating: SegmentRatingDto? = null,
            @SerialName("transfers") val transfers: List<TransferDto>? = null,
        )

        @Serializable
        data class SegmentRatingDto(
            val total: Double? = null,
            val detailed: Map<String, Double>? = null,
        )

        /**
         * A plain class, not a data class, so equals and hashCode come from Any: two FlightDto
         * decoded from identical JSON are not equal, and there is no copy or component functions.
         */
        @Serializable
        class FlightDto(
            @SerialName("number")
            val number: String,
            @SerialName("aircraft")
            val aircraft: String? = null,
            @SerialName("arrival")
            val arrival: String,
            @SerialName("arrival_date")
            val arrivalDate: String,
            @SerialName("arrival_time")
            val arrivalTime: String,
            @SerialName("arrival_timestamp")
            val arrivalTimestamp: Long,
            @SerialName("local_arrival_timestamp")
            val localArrivalTimestamp: Long,
            @SerialName("delay")
            val delay: Int,
            @SerialName("departure")
            val departure: String,
            @SerialName("departure_date")
            val departureDate: String,
            @SerialName("departure_time")
            val departureTime: String,
            @SerialName("departure_timestamp")
            val departureTimestamp: Long,
            @SerialName("local_departure_timestamp")
            val localDepartureTimestamp: Long,
            @SerialName("duration")
            val duration: Int,
            @SerialName("equipment")
            val equipment: String? = null,
            @SerialName("marketing_carrier")
            val marketingCarrier: String,
            @SerialName("operating_carrier")
            val operatingCarrier: String,
            @SerialName("operated_by")
            val operatedBy: String,
            @SerialName("rating")
            val rating: Double,
            @SerialName("technical_stops")
            val technicalStops: List<TechnicalStopDto>? = null,
            @SerialName("trip_class")
            val tripClass: String,
            @SerialName("seats")
            val seats: Int? = null,
            @SerialName("is_train")
            val isTrain: Boolean? = null,
            @SerialName("is_bus")
            val isBus: Boolean? = null,
            @SerialName("is_boat")
            val isBoat: Boolean? = null
        ) {

            @Serializable
            data class TechnicalStopDto(
                @SerialName("airport_code")
                val airportCode: String
            )
        }

        /**
         * A plain class with hand-written equals, hashCode and toString that cover all ten
         * constructor properties, so it compares by value like a data class but has no copy. A
         * property added to the constructor has to be added to all three methods, or equal objects
         * could hash differently.
         */
        @Serializable
        class TransferDto(
            val at: String,
            val to: String,
            val airports: List<String>,
            val airlines: List<String>,
            @SerialName("country_code")
            val countryCode: String,
            @SerialName("city_code")
            val cityCode: String,
            @SerialName("visa_rules")
            val visaRules: VisaRulesDto,
            @SerialName("recheck_baggage")
            val recheckBaggage: Boolean? = null,
            @SerialName("night_transfer")
            val nightTransfer: Boolean,
            @SerialName("transfer_duration")
            val duration: Long? = null
        ) {
            /**
             * An identity check short-circuits the common case before the type check and the
             * field-by-field comparison.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TransferDto) return false

                if (at != other.at) return false
                if (to != other.to) return false
                if (airports != other.airports) return false
                if (airlines != other.airlines) return false
                if (countryCode != other.countryCode) return false
                if (cityCode != other.cityCode) return false
                // Compared through VisaRulesDto's own equals, so separately decoded but identical
                // visa rules still match.
                if (visaRules != other.visaRules) return false
                if (recheckBaggage != other.recheckBaggage) return false
                if (nightTransfer != other.nightTransfer) return false
                if (duration != other.duration) return false

                return true
            }

            /**
             * Folds each property's hash with the 31 multiplier in the same order as equals; the
             * arithmetic is Int and wraps on overflow. If two transfers differ only in
             * nightTransfer, their results differ by 1 at that step, and the final duration step
             * multiplies this by 31, so the hashes differ by 31.
             */
            override fun hashCode(): Int {
                var result = at.hashCode()
                result = 31 * result + to.hashCode()
                result = 31 * result + airports.hashCode()
                result = 31 * result + airlines.hashCode()
                result = 31 * result + countryCode.hashCode()
                result = 31 * result + cityCode.hashCode()
                result = 31 * result + visaRules.hashCode()
                // A null recheckBaggage contributes 0; otherwise Boolean.hashCode is used, which
                // on the JVM gives 1231 for true and 1237 for false, unlike the 1 or 0 used for
                // nightTransfer.
                result = 31 * result + (recheckBaggage?.hashCode() ?: 0)
                // Booleans hash as 1 or 0
                result = 31 * result + (if (nightTransfer) 1 else 0)
                // A null duration and a duration of 0 both contribute 0, which is allowed because
                // equals still tells them apart.
                result = 31 * result + (duration?.hashCode() ?: 0)
                return result
            }

            /**
             * Lists every property in declaration order, in the same format a data class would
             * print.
             */
            override fun toString(): String =
                "TransferDto(at=$at, to=$to, airports=$airports, airlines=$airlines, " +
                    "countryCode=$countryCode, cityCode=$cityCode, visaRules=$visaRules, " +
                    "recheckBaggage=$recheckBaggage, nightTransfer=$nightTransfer, duration=$duration)"

            /**
             * Hand-written equality over its single flag, so transfers compare visa rules by
             * value.
             */
            @Serializable
            class VisaRulesDto(
                val required: Boolean
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is VisaRulesDto) return false

                    if (required != other.required) return false

                    return true
                }

                /**
                 * true hashes to 1 and false to 0, so objects that are equal always hash alike.
                 */
                override fun hashCode(): Int = if (required) 1 else 0

                override fun toString(): String = "VisaRulesDto(required=$required)"
            }
        }
    }

    /**
     * The empty companion lets extension functions be written on InitResponse.Companion and called
     * as InitResponse.something.
     */
    public companion object {}
}
