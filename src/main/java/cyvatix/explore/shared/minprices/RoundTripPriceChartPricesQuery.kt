/*
 * Builds a round-trip price query for a GraphQL client and turns the reply into typed objects. The
 * constructor arguments become request variables through the variables object. The
 * composeRequestBody overloads pack those variables into a request body. A reply body goes through
 * the parse overloads to responseFieldMapper, which builds a Data holding one PricesRoundTrip per
 * list item, each wrapping a PriceChartPrice fragment. Data.marshaller writes the same shape back
 * out. Reading and writing both pick fields by position from the RESPONSE_FIELDS arrays, so those
 * arrays must keep their order.
 */
package cyvatix.explore.shared.minprices

import cyvatix.explore.shared.minprices.fragment.PriceChartPrice
import cyvatix.explore.shared.minprices.type.TripClass
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import okio.BufferedSource
import okio.Buffer
import java.io.IOException

/**
 * Immutable holder for the query arguments. The two duration Inputs may be absent, and the query
 * text then supplies 1 and 30 as defaults. Equality and hashing cover all six arguments, so two
 * queries built from the same values compare equal.
 */
class RoundTripPriceChartPricesQuery(
    val origin: String,
    val destination: String,
    val direct: Boolean,
    val tripClass: TripClass,
    val tripDurationMin: Input<Int>,
    val tripDurationMax: Input<Int>
) : Query<RoundTripPriceChartPricesQuery.Data, RoundTripPriceChartPricesQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips this anonymous object, which captures the
     * enclosing query.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // A LinkedHashMap keeps the keys in insertion order, so the required four always come
        // first. The keys must match the variableName entries in Data.RESPONSE_FIELDS and the
        // $names in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            val linkedHashMap: LinkedHashMap<String, Any?> = LinkedHashMap()
            linkedHashMap["origin"] = origin
            linkedHashMap["destination"] = destination
            linkedHashMap["direct"] = direct
            linkedHashMap["tripClass"] = tripClass
            // An undefined Input adds no key at all, which lets the server apply the query
            // default. A defined Input holding null is still added, with a null value.
            val input: Input<Int> = tripDurationMin
            if (input.defined) {
                linkedHashMap["tripDurationMin"] = input.value
            }
            val input2: Input<Int> = tripDurationMax
            if (input2.defined) {
                linkedHashMap["tripDurationMax"] = input2.value
            }
            return linkedHashMap
        }

        // Writes the same variables into the request body, with the same rule that undefined
        // durations are left out.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("origin", origin)
                    writer.writeString("destination", destination)
                    writer.writeBoolean("direct", direct)
                    // The enum goes out as its rawValue string, not its Kotlin name.
                    writer.writeString("tripClass", tripClass.rawValue)
                    if (tripDurationMin.defined) {
                        writer.writeInt("tripDurationMin", tripDurationMin.value)
                    }
                    if (tripDurationMax.defined) {
                        writer.writeInt("tripDurationMax", tripDurationMax.value)
                    }
                }
            }
        }
    }

    /**
     * Hands the whole operation to the library composer, which reads the document, variables and
     * operationId from this object.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)


    /**
     * Convenience form that always includes the full query text and never asks for a persisted
     * query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Falls back to the library's default scalar adapters, since this query declares no custom
     * scalars.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Parses a streamed reply. The parser calls responseFieldMapper to build Data from the JSON.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer, which is a BufferedSource, and then reuses the stream
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Fixed identifier returned as the operation id. The composer uses it when persisted queries
     * are requested.
     */
    override fun operationId() =
        "a8707012b4611e61b974303c1f972945b736e9370423bf80507f60f556d1b4fd"

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    override fun name() = OPERATION_NAME

    /**
     * Reads pricesRoundTrip as a list and maps each object to a PricesRoundTrip. Each item needs
     * its __typename and its PriceChartPrice fragment. If the list, an item, the typename or the
     * fragment comes back null, the non-null assertions throw a NullPointerException rather than
     * return partial Data.
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data(
                pricesRoundTrip = responseReader.readList<PricesRoundTrip>(Data.RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<PricesRoundTrip> { reader ->
                        PricesRoundTrip(
                            __typename = reader.readString(PricesRoundTrip.RESPONSE_FIELDS[0])!!,
                            fragments = PricesRoundTrip.Fragments(
                                priceChartPrice = reader.readFragment<PriceChartPrice>(
                                    PricesRoundTrip.Fragments.RESPONSE_FIELDS[0]
                                ) { fragmentReader ->
                                    PriceChartPrice.invoke(fragmentReader)
                                }!!
                            )
                        )
                    }
                }!!.map { it!! }
            )
        }
    }

    /**
     * Data is both the raw and the wrapped result type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?) = data

    override fun toString() =
        "RoundTripPriceChartPricesQuery(origin=$origin, destination=$destination, direct=$direct, tripClass=$tripClass, tripDurationMin=$tripDurationMin, tripDurationMax=$tripDurationMax)"

    /**
     * Standard 31-multiplier fold in the same order as the constructor. For example, with direct
     * true the third step adds 1, and with direct false it adds 0.
     */
    override fun hashCode(): Int {
        var result = origin.hashCode()
        result = result * 31 + destination.hashCode()
        result = result * 31 + (if (direct) 1 else 0)
        result = result * 31 + tripClass.hashCode()
        result = result * 31 + tripDurationMin.hashCode()
        result = result * 31 + tripDurationMax.hashCode()
        return result
    }

    /**
     * Checks identity first, then compares the same six properties hashCode uses, which keeps the
     * two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is RoundTripPriceChartPricesQuery) {
                return this.origin == other.origin &&
                    this.destination == other.destination &&
                    this.direct == other.direct &&
                    this.tripClass == other.tripClass &&
                    this.tripDurationMin == other.tripDurationMin &&
                    this.tripDurationMax == other.tripDurationMax
            }

            return false
        }

        return true
    }

    /**
     * Root result of the query: the list of round-trip price entries, in server order.
     */
    class Data(val pricesRoundTrip: List<PricesRoundTrip>) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                /**
                 * Writes the list under RESPONSE_FIELDS[0]. For each entry it writes an object
                 * whose marshaller emits the typename and then the fragment's own fields into the
                 * same writer.
                 */
                override fun marshal(writer: ResponseWriter) = writer.writeList(
                    field = RESPONSE_FIELDS[0],
                    values = pricesRoundTrip
                ) { value, listItemWriter ->
                    value?.forEach { entry ->
                        listItemWriter.writeObject(
                            marshaller = object : ResponseFieldMarshaller {
                                override fun marshal(writer: ResponseWriter) {
                                    writer.writeString(
                                        field = PricesRoundTrip.RESPONSE_FIELDS[0],
                                        value = entry.__typename
                                    )
                                    // The fragment writes into the entry's writer instead of a
                                    // nested object, which matches the flat shape of the reply.
                                    entry.fragments.priceChartPrice.marshaller().marshal(writer)
                                }
                            }
                        )
                    }
                }
            }
        }

        override fun toString() = "Data(pricesRoundTrip=$pricesRoundTrip)"

        override fun hashCode() = pricesRoundTrip.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is Data) {
                    return this.pricesRoundTrip == other.pricesRoundTrip
                }

                return false
            }

            return true
        }

        companion object {
            /**
             * Describes the single root field. Its JSON key is prices_round_trip and its result
             * name is pricesRoundTrip. The argument map mirrors the query text: paging and
             * origin_type are fixed literals, and the other params point to variables by name. The
             * list is not nullable and has no conditions.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "pricesRoundTrip",
                    "prices_round_trip",
                    mapOf(
                        "paging" to mapOf(
                            "limit" to "11000",
                            "offset" to "0"
                        ),
                        "params" to mapOf(
                            "origin" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "origin"
                            ),
                            "destination" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "destination"
                            ),
                            "origin_type" to "CITY",
                            "direct" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "direct"
                            ),
                            "trip_class" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "tripClass"
                            ),
                            "trip_duration_min" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "tripDurationMin"
                            ),
                            "trip_duration_max" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "tripDurationMax"
                            )
                        )
                    ),
                    false,
                    emptyList()
                )
            )
        }
    }

    /**
     * One list item. It holds its GraphQL typename plus the PriceChartPrice fragment, which
     * carries the price fields.
     */
    class PricesRoundTrip(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }

        class Fragments(val priceChartPrice: PriceChartPrice) {
            override fun toString() = "Fragments(priceChartPrice=$priceChartPrice)"

            override fun hashCode() = priceChartPrice.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this !== other) {
                    if (other is Fragments) {
                        return this.priceChartPrice == other.priceChartPrice
                    }

                    return false
                }

                return true
            }

            companion object {
                /**
                 * The fragment field has no type conditions, so the mapper always reads
                 * PriceChartPrice from the same object.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
            }
        }

        override fun toString() = "PricesRoundTrip(__typename=$__typename, fragments=$fragments)"

        /**
         * Combines typename and fragment with the same 31 multiplier, in step with equals below.
         */
        override fun hashCode() = __typename.hashCode() * 31 + fragments.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is PricesRoundTrip) {
                    if (this.__typename == other.__typename) {
                        return this.fragments == other.fragments
                    }

                    return false
                }
                return false
            }

            return true
        }
    }

    companion object {
        /**
         * Name sent with the request. It must equal the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name() = "RoundTripPriceChartPrices"
        }

        // Whitespace runs in the query text are collapsed to single spaces
        val QUERY_DOCUMENT: String = Regex("\\s *").replace(
            "query RoundTripPriceChartPrices(\$origin: String!, \$destination: String!, \$direct: Boolean!, \$tripClass: TripClass!, \$tripDurationMin: Int = 1, \$tripDurationMax: Int = 30) {\n  pricesRoundTrip: prices_round_trip(paging: {limit: 11000, offset: 0}, params: {origin: \$origin, destination: \$destination, origin_type: CITY, direct: \$direct, trip_class: \$tripClass, trip_duration_min: \$tripDurationMin, trip_duration_max: \$tripDurationMax}) {\n    __typename\n    ...PriceChartPrice\n  }\n}\nfragment PriceChartPrice on Price {\n  __typename\n  departDate: depart_date\n  destinationAirportData: destination_airport_iata\n  distance\n  duration\n  originAirportData: origin_airport_iata\n  returnDate: return_date\n  value\n  numberOfChanges: number_of_changes\n}",
            " "
        )
    }
}
