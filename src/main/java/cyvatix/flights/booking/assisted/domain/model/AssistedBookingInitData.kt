/*
 * Holds the data needed to start an assisted booking: airline and airport lookup maps keyed by
 * strings, passenger counts, the offered tariffs, the ticket with its segments and flights, gate
 * branding and contact details, extra features, and click and order identifiers. Every type is a
 * kotlinx.serialization model with no logic of its own. The exceptions are Tariff and
 * TariffPaymentInfo, which write equals, hashCode and toString by hand so that Double fields
 * compare the same way they hash. Baggage and feature options are sealed hierarchies, so callers
 * can match on them exhaustively.
 */
package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

/**
 * Root of the payload. Under default Json settings, every property here lacks a default value, so
 * each one, nullable or not, must appear in the input or decoding fails.
 */
@Serializable
data class AssistedBookingInitData(
  val airlines: Map<String, Airline>,
  val airports: Map<String, Airport>,
  val passengersCount: PassengersCount,
  val tariffs: List<Tariff>,
  val ticket: Ticket,
  val gateInfo: GateInfo,
  val additionalFeatures: AdditionalFeatures,
  val clickId: String,
  val orderId: String,
) {
  /**
   * id and lowCost are nullable, so consumers must handle airlines that come without them.
   */
  @Serializable
  data class Airline(
    val id: Int?,
    val name: String,
    val lowCost: Boolean?,
  )

  /**
   * cases is optional as a whole. When it is present, its keys and values are plain strings and
   * are not checked here.
   */
  @Serializable
  data class Airport(
    val name: String,
    val city: String,
    val country: String,
    val countryCode: String,
    val cases: Map<String, String>?,
  )

    /**
     * Colors, the legal URL and the phone number stay raw strings; nothing in this model parses or
     * validates them.
     */
    @Serializable
    data class GateInfo(
        val id: Int,
        val label: String,
        val primaryColor: String,
        val secondaryColor: String,
        val legalUrl: String,
        val contactNumber: String,
    )

    /**
     * Declared as a data class, but equals, hashCode and toString are overridden below. The
     * compiler keeps these explicit versions, while copy and componentN stay generated.
     */
    @Serializable
    data class Tariff(
        val id: String,
        val name: String,
        val link: String,
        val tariffCode: String,
        val features: TariffFeatures,
        val paymentInfo: TariffPaymentInfo,
        val notFound: Boolean,
        val selected: Boolean,
        val baggagePrice: Map<String, Double>?,
        val priceChanged: Double?,
        val segmentReferences: Map<String, String>?,
    ) {
        /**
         * Returns early on identity, then compares all eleven properties in declaration order.
         * priceChanged is cast to Any? because Kotlin's == on values statically typed as Double?
         * uses IEEE rules, where NaN != NaN and 0.0 == -0.0. Boxed equality uses Double.equals
         * instead, so NaN equals NaN and 0.0 differs from -0.0. That matches Double.hashCode in
         * hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Tariff &&
                this.id == other.id &&
                this.name == other.name &&
                this.link == other.link &&
                this.tariffCode == other.tariffCode &&
                this.features == other.features &&
                this.paymentInfo == other.paymentInfo &&
                this.notFound == other.notFound &&
                this.selected == other.selected &&
                this.baggagePrice == other.baggagePrice &&
                // boxed equality, as Double.equals
                (this.priceChanged as Any?) == (other.priceChanged as Any?) &&
                this.segmentReferences == other.segmentReferences
        }

        /**
         * Folds every property compared in equals with the multiplier 31. Booleans count as 1 or 0
         * and nulls as 0, so equal tariffs give equal hashes. For example, a tariff with null
         * baggagePrice, priceChanged and segmentReferences gets 0 added at each of those three
         * steps.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + link.hashCode()
            result = 31 * result + tariffCode.hashCode()
            result = 31 * result + features.hashCode()
            result = 31 * result + paymentInfo.hashCode()
            result = 31 * result + (if (notFound) 1 else 0)
            result = 31 * result + (if (selected) 1 else 0)
            result = 31 * result + (baggagePrice?.hashCode() ?: 0)
            result = 31 * result + (priceChanged?.hashCode() ?: 0)
            result = 31 * result + (segmentReferences?.hashCode() ?: 0)
            return result
        }

        /**
         * Produces the same Tariff(id=..., name=..., ...) layout a generated data class toString
         * would, listing fields in declaration order.
         */
        override fun toString(): String {
            return StringBuilder("Tariff(id=")
                .append(id)
                .append(", name=")
                .append(name)
                .append(", link=")
                .append(link)
                .append(", tariffCode=")
                .append(tariffCode)
                .append(", features=")
                .append(features)
                .append(", paymentInfo=")
                .append(paymentInfo)
                .append(", notFound=")
                .append(notFound)
                .append(", selected=")
                .append(selected)
                .append(", baggagePrice=")
                .append(baggagePrice)
                .append(", priceChanged=")
                .append(priceChanged)
                .append(", segmentReferences=")
                .append(segmentReferences)
                .append(")")
                .toString()
        }
    }

    /**
     * A plain class, not a data class, so it has no copy or componentN; equality and hashing come
     * only from the overrides below.
     */
    @Serializable
    class TariffPaymentInfo(
        val currency: String,
        val baseAmount: Double,
        val taxesAmount: Double,
        val totalAmount: Double,
        val details: TariffPassengersPaymentInfo?,
    ) {
        /**
         * The amounts use compareTo rather than ==, so NaN matches NaN and 0.0 does not match
         * -0.0. For example, baseAmount 0.0 against -0.0 gives compareTo 1, so the objects differ.
         * This keeps equals in line with Double.hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is TariffPaymentInfo &&
                this.currency == other.currency &&
                this.baseAmount.compareTo(other.baseAmount) == 0 &&
                this.taxesAmount.compareTo(other.taxesAmount) == 0 &&
                this.totalAmount.compareTo(other.totalAmount) == 0 &&
                this.details == other.details
        }

        /**
         * Hashes the same five properties that equals compares, with 0 for null details.
         */
        override fun hashCode(): Int {
            var result = currency.hashCode()
            result = 31 * result + baseAmount.hashCode()
            result = 31 * result + taxesAmount.hashCode()
            result = 31 * result + totalAmount.hashCode()
            result = 31 * result + (details?.hashCode() ?: 0)
            return result
        }

        /**
         * Output looks like TariffPaymentInfo(currency=..., baseAmount=..., ...), following the
         * data class style.
         */
        override fun toString(): String {
            return StringBuilder("TariffPaymentInfo(currency=")
                .append(currency)
                .append(", baseAmount=")
                .append(baseAmount)
                .append(", taxesAmount=")
                .append(taxesAmount)
                .append(", totalAmount=")
                .append(totalAmount)
                .append(", details=")
                .append(details)
                .append(")")
                .toString()
        }
    }

    /**
     * The cost of the tariff, broken down by the number of passengers of different ages in the order.
     */
    @Serializable
    data class TariffPassengersPaymentInfo(
        val adults: TariffPaymentInfoDetail?,
        val children: TariffPaymentInfoDetail?,
        val infants: TariffPaymentInfoDetail?,
    )

    /**
     * The cost of the tariff for the number of passengers of a specific age in the order.
     */
    @Serializable
    data class TariffPaymentInfoDetail(
        val baseAmount: Double,
        val taxesAmount: Double,
        val totalAmount: Double,
    )

    // Baggage statuses, feature statuses and any other tariff options.
    @Serializable
    data class TariffFeatures(
        val baggage: TariffBaggageStatus,
        val handbags: TariffBaggageStatus,
        val changing: TariffFeatureStatus,
        val chooseSeats: TariffFeatureStatus,
        val discountForChildrenWithParents: TariffFeatureStatus,
        val miles: TariffFeatureStatus,
        val refund: TariffFeatureStatus,
        val upgrade: TariffFeatureStatus,
        val other: List<String>,

    )

    /**
     * The sealed hierarchy is serialized polymorphically. With default settings, each variant is
     * tagged by a "type" discriminator holding its serial name, which is the fully qualified class
     * name.
     */
    @Serializable
    sealed class TariffBaggageStatus {

        @Serializable
        object Unknown : TariffBaggageStatus()

        /**
         * Only this variant carries data: the allowance for the baggage or handbag option.
         */
        @Serializable
        data class Allowed(
            val allowance: BaggageAllowance
        ) : TariffBaggageStatus()

        @Serializable
        object NotAllowed : TariffBaggageStatus()
    }

    /**
     * Five variants are objects without data; Allowed carries an optional string value.
     */
    @Serializable
    sealed class TariffFeatureStatus {

        @Serializable
        object Unknown : TariffFeatureStatus()

        @Serializable
        object Free : TariffFeatureStatus()

        @Serializable
        object Paid : TariffFeatureStatus()

        @Serializable
        object Restrict : TariffFeatureStatus()

        @Serializable
        object NotAllowed : TariffFeatureStatus()

        @Serializable
        data class Allowed(
            val value: String?
        ) : TariffFeatureStatus()
    }

    /**
     * The nested lists are stored exactly as decoded; this model does not check that their sizes
     * match segments.
     */
    @Serializable
    data class Ticket(
        val terms: Map<String, Term>,
        val segments: List<Segment>,
        val segmentDurations: List<Long>,
        val segmentsTime: List<List<Long>>,
        val segmentAirports: List<List<String>>,
        val maxStops: Int,
        val stopsAirports: List<String>,
        val maxStopDuration: Int,
        val minStopDuration: Int?,
        val totalDuration: Int,
        val carriers: List<String>,
        val validatingCarrier: String,
        val sign: String,
        val isDirect: Boolean,
    ) {
        /**
         * price is a Double in its own currency, while unifiedPrice and url are Long values taken
         * from the payload unchanged.
         */
        @Serializable
        data class Term(
            val currency: String,
            val price: Double,
            val unifiedPrice: Long,
            val url: Long,
        )

        /**
         * transfers is null when the payload gives no transfer list, which is different from an
         * empty list.
         */
        @Serializable
        data class Segment(
            val flights: List<Flight>,
            val transfers: List<Transfer>?,
        )

        /**
         * Dates and times are kept both as strings and as Long timestamps in two forms, and the
         * code does not keep them consistent with each other.
         */
        @Serializable
        data class Flight(
            val number: String,
            val aircraft: String?,
            val arrival: String,
            val arrivalDate: String,
            val arrivalTime: String,
            val arrivalTimestamp: Long,
            val localArrivalTimestamp: Long,
            val delay: Int,
            val departure: String,
            val departureDate: String,
            val departureTime: String,
            val departureTimestamp: Long,
            val localDepartureTimestamp: Long,
            val duration: Int,
            val equipment: String?,
            val operatingCarrier: String,
            val operatedBy: String,
            val rating: Double,
            val technicalStops: List<TechnicalStop>,
            val tripClass: String,
        ) {
            /**
             * Holds just the airport code of an intermediate stop within a single flight.
             */
            @Serializable
            data class TechnicalStop(
                val airportCode: String,
            )
        }

        /**
         * visaRules is required, so every transfer in the payload must include it.
         */
        @Serializable
        data class Transfer(
            val at: String,
            val to: String,
            val airlines: List<String>,
            val airports: List<String>,
            val countryCode: String,
            val cityCode: String,
            val visaRules: VisaRules,
        ) {

            @Serializable
            data class VisaRules(
                val required: Boolean,
            )
        }
    }
}
