/*
 * Writes a PriceChartPrice back into a response writer, field by field, in the same index order
 * that PriceChartPrice.RESPONSE_FIELDS defines and the reader uses.
 */
package cyvatix.explore.shared.minprices.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.internal.response.RealResponseWriter

class PriceChartPriceMarshaller(val price: PriceChartPrice) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        // The writer is cast to RealResponseWriter before the first write, so any other
        // ResponseWriter implementation throws ClassCastException before anything is written.
        PriceChartPrice.RESPONSE_FIELDS.let { responseFields ->
            (writer as RealResponseWriter).writeString(responseFields[0], price.__typename)
            writer.writeString(
                responseFields[1],
                price.departDate
            )
            writer.writeString(
                responseFields[2],
                price.destinationAirportData
            )
            // distance and, further down, returnDate are nullable and are written as they are, so
            // a missing value stays null in the output.
            writer.writeInt(
                responseFields[3],
                price.distance
            )
            writer.writeInt(
                responseFields[4],
                price.duration
            )
            writer.writeString(
                responseFields[5],
                price.originAirportData
            )
            writer.writeString(
                responseFields[6],
                price.returnDate
            )
            writer.writeDouble(
                responseFields[7],
                price.value
            )
            writer.writeInt(
                responseFields[8],
                price.numberOfChanges
            )
        }
    }
}
