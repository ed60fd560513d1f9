package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class InitResponse {
    @Serializable
    class TicketDto {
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
             * Value equality over every field, so two transfers decoded from the same content
             * compare equal. visaRules depends on VisaRulesDto overriding equals as well.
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
                if (visaRules != other.visaRules) return false
                if (recheckBaggage != other.recheckBaggage) return false
                if (nightTransfer != other.nightTransfer) return false
                if (duration != other.duration) return false

                return true
            }

            /**
             * Must hash exactly the fields that equals compares. A field added to one and not the
             * other breaks HashMap and HashSet lookups. Int overflow from repeated multiplication
             * by 31 just wraps.
             */
            override fun hashCode(): Int {
                var result = at.hashCode()
                result = 31 * result + to.hashCode()
                result = 31 * result + airports.hashCode()
                result = 31 * result + airlines.hashCode()
                result = 31 * result + countryCode.hashCode()
                result = 31 * result + cityCode.hashCode()
                result = 31 * result + visaRules.hashCode()
                // A null value hashes as 0, in step with equals treating two nulls as equal.
                result = 31 * result + (recheckBaggage?.hashCode() ?: 0)
                // Booleans hash as 1 or 0
                result = 31 * result + (if (nightTransfer) 1 else 0)
                result = 31 * result + (duration?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String =
                "TransferDto(at=$at, to=$to, airports=$airports, airlines=$airlines, " +
                    "countryCode=$countryCode, cityCode=$cityCode, visaRules=$visaRules, " +
                    "recheckBaggage=$recheckBaggage, nightTransfer=$nightTransfer, duration=$duration)"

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
                 * Matches equals, which compares only required.
                 */
                override fun hashCode(): Int = if (required) 1 else 0

                override fun toString(): String = "VisaRulesDto(required=$required)"
            }
        }
    }
}
