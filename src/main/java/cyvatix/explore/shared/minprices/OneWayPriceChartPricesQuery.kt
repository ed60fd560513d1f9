/*
 * Builds and decodes a GraphQL query for one-way price chart entries between an origin and a
 * destination. The four constructor values feed two places: the variables object, which writes
 * them into the request, and equals/hashCode, so queries with the same inputs compare equal.
 * Request bodies come from OperationRequestBodyComposer, and responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data reads the
 * prices_one_way list under the alias pricesOneWay, turns each item into a PricesOneWay holding
 * its __typename and a PriceChartPrice fragment, and each class's marshaller writes the same shape
 * back out.
 */
package cyvatix.explore.shared.minprices

import cyvatix.explore.shared.minprices.fragment.PriceChartPrice
import cyvatix.explore.shared.minprices.type.TripClass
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
import okio.ByteString
import okio.BufferedSource
import okio.Buffer
import java.io.IOException

class OneWayPriceChartPricesQuery(
  val origin: String,
  val destination: String,
  val direct: Boolean,
  val tripClass: TripClass
) : Query<OneWayPriceChartPricesQuery.Data, OneWayPriceChartPricesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    private val valueMap: Map<String, Any?>
      get() {
        val values = mutableMapOf<String, Any?>()
        values.put("origin", this@OneWayPriceChartPricesQuery.origin)
        values.put("destination", this@OneWayPriceChartPricesQuery.destination)
        values.put("direct", this@OneWayPriceChartPricesQuery.direct)
        values.put("tripClass", this@OneWayPriceChartPricesQuery.tripClass)
        return values
      }

    override fun marshaller(): InputFieldMarshaller =
    object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter): Unit {
        // These keys must match the $-names declared in QUERY_DOCUMENT, because the server binds
        // variables by name.
        writer.writeString("origin", this@OneWayPriceChartPricesQuery.origin)
        writer.writeString("destination", this@OneWayPriceChartPricesQuery.destination)
        writer.writeBoolean("direct", this@OneWayPriceChartPricesQuery.direct)
        writer.writeString("tripClass", this@OneWayPriceChartPricesQuery.tripClass.rawValue)
      }
    }

    override fun valueMap(): Map<String, Any?> = valueMap
  }

  /**
   * Sends the full query text with automatic persisted queries turned off. The no-argument
   * overload below delegates here with default scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer, so both input forms take the same BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged because this query's wrapped data type and its Data type are the
   * same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a new mapper that just hands the root reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data.invoke(reader)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OneWayPriceChartPricesQuery) return false
    if (this.origin != other.origin) return false
    if (this.destination != other.destination) return false
    if (this.direct != other.direct) return false
    if (this.tripClass != other.tripClass) return false
    return true
  }

  /**
   * Mixes the four inputs with the usual multiplier of 31, in the same order equals compares them.
   * direct counts as 1 or 0, so direct=true adds 1 before the next multiply by 31 and the addition
   * of the tripClass hash.
   */
  override fun hashCode(): Int {
    var result = origin.hashCode()
    result = 31 * result + destination.hashCode()
    result = 31 * result + (if (direct) 1 else 0)
    result = 31 * result + tripClass.hashCode()
    return result
  }

  override fun toString(): String = "OneWayPriceChartPricesQuery(origin=${origin}, destination=${destination}, direct=${direct}, tripClass=${tripClass})"

  class PricesOneWay(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then writes the fragment's fields into the same writer. This
     * mirrors how invoke reads them: flat, side by side in one object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(PricesOneWay.RESPONSE_FIELDS[0], this@PricesOneWay.__typename)
      this@PricesOneWay.fragments.marshaller().marshal(writer)
    }

    class Fragments(
      val priceChartPrice: PriceChartPrice
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.priceChartPrice.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PricesOneWay.Fragments) return false
        if (this.priceChartPrice != other.priceChartPrice) return false
        return true
      }

      override fun hashCode(): Int {
        return priceChartPrice.hashCode()
      }

      override fun toString(): String = "Fragments(priceChartPrice=${priceChartPrice})"

      companion object {
        /**
         * The single fragment entry is keyed on __typename with no conditions listed.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment(responseName = "__typename", fieldName = "__typename",
                conditions = emptyList())
        )

        /**
         * readFragment's result is forced non-null with !!, so a null from the reader throws
         * NullPointerException instead of yielding Fragments without a price.
         */
        fun invoke(reader: ResponseReader):
            PricesOneWay.Fragments = PricesOneWay.Fragments(
            priceChartPrice = reader.readFragment<PriceChartPrice>(Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
              PriceChartPrice.invoke(fragmentReader)
            }!!
          )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PricesOneWay) return false
      if (this.__typename != other.__typename) return false
      if (this.fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "PricesOneWay(__typename=${__typename}, fragments=${fragments})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(responseName = "__typename", fieldName = "__typename",
              arguments = emptyMap(), optional = false, conditions = emptyList()),
      ResponseField.forString(responseName = "__typename", fieldName = "__typename",
              arguments = emptyMap(), optional = false, conditions = emptyList())
      )

      /**
       * __typename is required, so a missing value throws at !!. Fragments are read from the same
       * reader, so the price fields sit beside __typename rather than nested under it.
       */
      fun invoke(reader: ResponseReader):
          PricesOneWay = PricesOneWay(
          __typename = reader.readString(field = PricesOneWay.RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
    }
  }

  class Data(
    val pricesOneWay: List<PricesOneWay>
  ) : Operation.Data {
    /**
     * Each list item is written as an object through its own marshaller. The null check on items
     * only satisfies the writer's nullable parameter, since pricesOneWay itself is non-null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      val field0 = Data.RESPONSE_FIELDS[0]
      writer.writeList(field0, this@Data.pricesOneWay) { items, listItemWriter ->
        items?.forEach { itemValue ->
          listItemWriter.writeObject(itemValue.marshaller())
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.pricesOneWay != other.pricesOneWay) return false
      return true
    }

    override fun hashCode(): Int {
      return pricesOneWay.hashCode()
    }

    override fun toString(): String = "Data(pricesOneWay=${pricesOneWay})"

    companion object {
      /**
       * These arguments mirror the query text. Paging is fixed at limit 11000 and offset 0, and
       * origin_type is fixed to CITY. Each entry of kind "Variable" points at a name in the
       * variables map. Any edit to QUERY_DOCUMENT's arguments needs the matching edit here.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forList(
                responseName = "pricesOneWay",
                fieldName = "prices_one_way",
                arguments = mapOf(   
                  "paging" to mapOf(
                    "limit" to "11000",
                    "offset" to "0") ,  
                  "params" to mapOf(
                    "origin" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "origin") ,
                    "destination" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "destination") ,
                    "origin_type" to "CITY",
                    "direct" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "direct") ,
                    "trip_class" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "tripClass")
                                      )
                ),
                optional = false,
                conditions = emptyList()
              )
      )

      /**
       * Both the list and each element are forced non-null with !!, so a null list or a null entry
       * makes parsing throw rather than skip it. An empty list gives a Data with no prices.
       */
      fun invoke(reader: ResponseReader):
          Data = Data(
          pricesOneWay = reader.readList<PricesOneWay>(Data.RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject<PricesOneWay> { objectReader ->
              PricesOneWay.invoke(objectReader)
            }
          }!!.map { it!! }
        )
    }
  }

  /**
   * The PriceChartPrice fragment travels in the same string as the query, so the server receives
   * both together. The regex replaces one whitespace character plus any spaces after it with a
   * single space, so "\n    __typename" becomes " __typename".
   */
  companion object {
    // Whitespace runs in the document are collapsed to single spaces
    val QUERY_DOCUMENT: String = "query OneWayPriceChartPrices(\$origin: String!, \$destination: String!, \$direct: Boolean!, \$tripClass: TripClass!) {\n  pricesOneWay: prices_one_way(paging: {limit: 11000, offset: 0}, params: {origin: \$origin, destination: \$destination, origin_type: CITY, direct: \$direct, trip_class: \$tripClass}) {\n    __typename\n    ...PriceChartPrice\n  }\n}\nfragment PriceChartPrice on Price {\n  __typename\n  departDate: depart_date\n  destinationAirportData: destination_airport_iata\n  distance\n  duration\n  originAirportData: origin_airport_iata\n  returnDate: return_date\n  value\n  numberOfChanges: number_of_changes\n}".replace("\\s *".toRegex(), " ")

    /**
     * This must match the operation name declared at the start of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OneWayPriceChartPrices"
    }

    /**
     * operationId() returns this value unchanged; it does not change with the query's variables.
     */
    const val OPERATION_ID: String = "0e9d77e258a8ade2586e1354162436eda72539906c1d1987f1edbb6bb2123df5"
  }
}
