/*
 * Holds one price point of a price chart as read from a GraphQL response, and converts it in both
 * directions. The companion's invoke builds an instance from a ResponseReader, and marshaller()
 * hands the instance to PriceChartPriceMarshaller, which writes it back. Both sides address fields
 * by index into RESPONSE_FIELDS, so that array's order must stay in step with the reader's
 * arguments, the constructor's parameters and the marshaller's writes.
 */
package cyvatix.explore.shared.minprices.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PriceChartPrice(
    val __typename: String,
    val departDate: String,
    val destinationAirportData: String,
    val distance: Int?,
    val duration: Int,
    val originAirportData: String,
    val returnDate: String?,
    val value: Double,
    val numberOfChanges: Int,
) {

    fun marshaller(): ResponseFieldMarshaller = PriceChartPriceMarshaller(this)

    companion object {
        // Each entry pairs a property name with its response key; for example, departDate reads
        // depart_date. The fourth argument marks distance and returnDate as optional, which
        // matches the two nullable properties.
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("departDate", "depart_date", null, false, null),
            ResponseField.forString("destinationAirportData", "destination_airport_iata", null, false, null),
            ResponseField.forInt("distance", "distance", null, true, null),
            ResponseField.forInt("duration", "duration", null, false, null),
            ResponseField.forString("originAirportData", "origin_airport_iata", null, false, null),
            ResponseField.forString("returnDate", "return_date", null, true, null),
            ResponseField.forDouble("value", "value", null, false, null),
            ResponseField.forInt("numberOfChanges", "number_of_changes", null, false, null),
        )

        operator fun invoke(reader: ResponseReader) =
            reader.run {
                // Arguments are positional, so RESPONSE_FIELDS[n] must feed the nth constructor
                // parameter. Every required field is forced with !!, so a null in any of them
                // throws NullPointerException instead of building a partial object.
                PriceChartPrice(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1])!!,
                    readString(RESPONSE_FIELDS[2])!!,
                    readInt(RESPONSE_FIELDS[3]),
                    readInt(RESPONSE_FIELDS[4])!!,
                    readString(RESPONSE_FIELDS[5])!!,
                    readString(RESPONSE_FIELDS[6]),
                    readDouble(RESPONSE_FIELDS[7])!!,
                    readInt(RESPONSE_FIELDS[8])!!,
                )
            }
    }
}
