package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

@Serializable
class AssistedBookingInitData(
    val gate: GateInfo
) {
    @Serializable
    class Tariff(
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
         * Two tariffs are equal only when every field matches. Any field added to the class must
         * also go into hashCode and toString, or equal tariffs could hash differently.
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

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + link.hashCode()
            result = 31 * result + tariffCode.hashCode()
            result = 31 * result + features.hashCode()
            result = 31 * result + paymentInfo.hashCode()
            // Booleans contribute 1 or 0, and null fields contribute 0 on the lines below.
            result = 31 * result + (if (notFound) 1 else 0)
            result = 31 * result + (if (selected) 1 else 0)
            result = 31 * result + (baggagePrice?.hashCode() ?: 0)
            // Double.hashCode agrees with the boxed comparison in equals. NaN always hashes the
            // same, but 0.0 and -0.0 hash differently, so they must also compare unequal.
            result = 31 * result + (priceChanged?.hashCode() ?: 0)
            result = 31 * result + (segmentReferences?.hashCode() ?: 0)
            return result
        }

        /**
         * Null optional fields print as "null".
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

    @Serializable
    class TariffPaymentInfo(
        val currency: String,
        val baseAmount: Double,
        val taxesAmount: Double,
        val totalAmount: Double,
        val details: TariffPassengersPaymentInfo?,
    ) {
        /**
         * Amounts are compared with compareTo rather than primitive ==. Primitive == would treat
         * NaN as unequal to itself and 0.0 as equal to -0.0, which would contradict the hash
         * codes.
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
         * Each amount is hashed with Double.hashCode, which matches the compareTo equality in
         * equals.
         */
        override fun hashCode(): Int {
            var result = currency.hashCode()
            result = 31 * result + baseAmount.hashCode()
            result = 31 * result + taxesAmount.hashCode()
            result = 31 * result + totalAmount.hashCode()
            result = 31 * result + (details?.hashCode() ?: 0)
            return result
        }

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
}
