// Stand-in for the flight engine (the app's com_quaberen_flight_engine_host): search start and results, the agencies'
// clicks with the agency's page on this server, and the lowest prices by day (v2/prices/month-matrix). Every answer is
// computed from the request and the app's places data: itineraries between the requested places (direct, and with one
// stop at the third airport that lengthens the way least), times and durations from the airports' great-circle
// distance, prices from distance, trip class, passengers and day.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.sql.DriverManager
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

object FlightEngine {

    class Place(
        val code: String, val cityCode: String, val city: String, val name: String, val countryCode: String,
        val country: String, val lat: Double, val lon: Double, val isAirport: Boolean,
    )

    /**
     * An agency, with its markups on direct tickets and on tickets with stops; the assisted one (assisted_booking set)
     * books inside the app.
     */
    class Gate(val id: String, val label: String, val directMarkup: Double, val stopsMarkup: Double, val assisted: String) {
        /** Its price in roubles for a ticket. */
        fun price(ticket: Ticket) = (ticket.price * if (ticket.segments.all { it.size == 1 }) directMarkup else stopsMarkup).roundToLong()
    }

    class Leg(val from: Place, val to: Place, val departure: LocalDateTime, val minutes: Int, val number: String, val carrier: String) {
        val arrival: LocalDateTime get() = departure.plusMinutes(minutes.toLong())
    }

    /** A ticket: its segments' flights, and its price for the searched passengers and class before the agency's markup. */
    class Ticket(val sign: String, val segments: List<List<Leg>>, val price: Double)

    /** The offer behind a click: the search's request, the ticket, the agency and its price in roubles. */
    class Offer(val request: JsonObject, val ticket: Ticket, val gate: Gate, val price: Long)

    val gates = listOf(Gate("101", "FlyDesk", 1.0, 1.0, ""), Gate("102", "Assisted Tickets", 1.04, 0.96, "assisted"))

    private val gson = Gson()
    private val searches = ConcurrentHashMap<String, JsonObject>()

    /** The places of the app's bundled places database. */
    val places: List<Place> by lazy {
        val db = StandInServer.file("src/main/assets/databases/cyvatix_en.places")
        DriverManager.getConnection("jdbc:sqlite:${db.path}").use { connection ->
            val rows = connection.createStatement().executeQuery(
                "SELECT code, city_code, city_name, name, country_code, country_name, latitude, longitude, type " +
                    "FROM databaseplacedata ORDER BY weight DESC, code"
            )
            generateSequence {
                if (!rows.next()) null else Place(
                    rows.getString(1), rows.getString(2) ?: rows.getString(1), rows.getString(3).orEmpty(), rows.getString(4),
                    rows.getString(5).orEmpty(), rows.getString(6).orEmpty(), rows.getDouble(7), rows.getDouble(8),
                    rows.getString(9) == "airport",
                )
            }.toList()
        }
    }

    /** Currency rates to roubles, the unified currency of the prices: the app's own rates file. */
    val rates: Map<String, Double> by lazy {
        @Suppress("UNCHECKED_CAST")
        gson.fromJson(StandInServer.file("src/main/assets/currency/currencies.json").readText(), Map::class.java) as Map<String, Double>
    }

    fun register(server: HttpServer) {
        server.createContext("/v1/flight_search") { ex -> StandInServer.reply(ex, start(ex)) }
        server.createContext("/v1/flight_search_results") { ex -> StandInServer.reply(ex, results(StandInServer.query(ex))) }
        server.createContext("/v1/searches/") { ex -> click(ex) }
        server.createContext("/agency/") { ex -> agencyPage(ex) }
        server.createContext("/v2/prices/month-matrix") { ex -> StandInServer.reply(ex, monthMatrix(StandInServer.query(ex))) }
    }

    private fun start(ex: HttpExchange): String {
        val request = gson.fromJson(ex.requestBody.reader().readText(), JsonObject::class.java)
        val id = UUID.randomUUID().toString()
        searches[id] = request
        return gson.toJson(mapOf("search_id" to id, "currency_rates" to rates, "airline_rules" to emptyMap<String, String>(),
            "segments" to request.getAsJsonArray("segments").map { s -> s.asJsonObject.let { mapOf(
                "origin" to it["origin"].asString, "destination" to it["destination"].asString, "date" to it["date"].asString) } }))
    }

    private fun airports(code: String) = places.filter { it.isAirport && (it.code == code || it.cityCode == code) }

    /** Kilometres between two places along the great circle. */
    fun distance(a: Place, b: Place): Double {
        fun rad(d: Double) = Math.toRadians(d)
        val h = sin((rad(b.lat) - rad(a.lat)) / 2).pow(2) + cos(rad(a.lat)) * cos(rad(b.lat)) * sin((rad(b.lon) - rad(a.lon)) / 2).pow(2)
        return 2 * 6371 * asin(sqrt(h))
    }

    /** Flight minutes: 800 km/h in the air, 30 minutes of taxiing, climbing and landing. */
    private fun minutes(a: Place, b: Place) = (distance(a, b) / 800 * 60).roundToInt() + 30

    /** Roubles a passenger pays in economy for a flown way of so many kilometres. */
    private fun fare(km: Double) = 900 + 3.2 * km

    private val classFactor = mapOf("Y" to 1.0, "W" to 1.7, "C" to 3.2)

    /** Adults pay the full fare, children three quarters, infants a tenth. */
    private fun passengerFactor(request: JsonObject) = request.getAsJsonObject("passengers").let {
        it["adults"].asInt + 0.75 * it["children"].asInt + 0.1 * it["infants"].asInt
    }

    private fun leg(from: Place, to: Place, departure: LocalDateTime): Leg {
        val carrier = airlines.keys.elementAt((from.code + to.code).hashCode().mod(airlines.size))
        return Leg(from, to, departure, minutes(from, to), (100 + (from.code + to.code).hashCode().mod(900)).toString(), carrier)
    }

    /** The airlines of the app's airlines file, by code. */
    val airlines: Map<String, String> by lazy {
        gson.fromJson(StandInServer.file("src/main/assets/airlines_info.json").readText(), Array<JsonObject>::class.java)
            .associate { it["code"].asString to it["name"].asString }
    }

    /**
     * The tickets of a search: a direct one between the places' main airports, and one with a stop at the third
     * airport that lengthens the way least (leaving two hours earlier, 90 minutes between the flights). A one-stop
     * ticket costs 70% of the fare of its flown way.
     */
    fun tickets(request: JsonObject): List<Ticket> {
        val segments = request.getAsJsonArray("segments").map { it.asJsonObject }
        val ends = segments.map { airports(it["origin"].asString).firstOrNull() to airports(it["destination"].asString).firstOrNull() }
        if (ends.any { (from, to) -> from == null || to == null || from.cityCode == to.cityCode }) return emptyList()
        val factor = passengerFactor(request) * (classFactor[request["trip_class"]?.asString] ?: 1.0)
        val days = segments.map { LocalDate.parse(it["date"].asString) }
        val direct = ends.mapIndexed { i, (from, to) -> listOf(leg(from!!, to!!, days[i].atTime(9, 0))) }
        val oneStop = ends.mapIndexed { i, (from, to) ->
            val stop = places.filter { it.isAirport && it.cityCode != from!!.cityCode && it.cityCode != to!!.cityCode }
                .minByOrNull { distance(from!!, it) + distance(it, to!!) } ?: return listOf(Ticket("direct", direct, fare(direct) * factor))
            val first = leg(from!!, stop, days[i].atTime(7, 0))
            listOf(first, leg(stop, to!!, first.arrival.plusMinutes(90)))
        }
        return listOf(Ticket("direct", direct, fare(direct) * factor), Ticket("one-stop", oneStop, fare(oneStop) * 0.7 * factor))
    }

    private fun fare(segments: List<List<Leg>>) = segments.sumOf { legs -> legs.sumOf { fare(distance(it.from, it.to)) } }

    /** The click id of a ticket's offer at an agency: the ticket's place in the results and the agency's. */
    private fun url(ticket: Int, gate: Int) = (ticket * 10 + gate + 1).toLong()

    /** The offer behind a click of a search, or null. */
    fun offer(searchId: String, url: Long): Offer? {
        val request = searches[searchId] ?: return null
        val ticket = tickets(request).getOrNull((url / 10).toInt()) ?: return null
        val gate = gates.getOrNull((url % 10).toInt() - 1) ?: return null
        return Offer(request, ticket, gate, gate.price(ticket))
    }

    private fun flightJson(leg: Leg, previous: Leg?) = mapOf(
        "departure" to leg.from.code, "arrival" to leg.to.code,
        "departure_date" to leg.departure.toLocalDate().toString(), "departure_time" to leg.departure.toLocalTime().toString(),
        "arrival_date" to leg.arrival.toLocalDate().toString(), "arrival_time" to leg.arrival.toLocalTime().toString(),
        "local_departure_timestamp" to leg.departure.toEpochSecond(ZoneOffset.UTC),
        "local_arrival_timestamp" to leg.arrival.toEpochSecond(ZoneOffset.UTC),
        "operating_carrier" to leg.carrier, "number" to leg.number, "duration" to leg.minutes,
        "delay" to (previous?.let { ChronoUnit.MINUTES.between(it.arrival, leg.departure) } ?: 0),
    )

    private fun minutesOf(legs: List<Leg>) = ChronoUnit.MINUTES.between(legs.first().departure, legs.last().arrival).toInt()

    private fun proposalJson(index: Int, ticket: Ticket) = mapOf(
        "sign" to ticket.sign,
        "segment" to ticket.segments.map { legs -> mapOf("flight" to legs.mapIndexed { i, leg -> flightJson(leg, legs.getOrNull(i - 1)) }) },
        "terms" to gates.withIndex().associate { (g, gate) ->
            val price = gate.price(ticket)
            gate.id to mapOf("${ticket.sign}-${gate.id}" to mapOf("url" to url(index, g), "unified_price" to price, "price" to price,
                "currency" to "rub", "flights_baggage" to ticket.segments.map { legs -> legs.map { "1PC23" } }))
        },
        "is_direct" to ticket.segments.all { it.size == 1 },
        "max_stops" to ticket.segments.maxOf { it.size - 1 },
        "segment_durations" to ticket.segments.map { minutesOf(it) },
        "total_duration" to ticket.segments.sumOf { minutesOf(it) },
        "segments_airports" to ticket.segments.map { listOf(it.first().from.code, it.last().to.code) },
        "validating_carrier" to ticket.segments.first().first().carrier,
    )

    /** One chunk a poll: the tickets one by one, the last marked ready to display. */
    private fun results(query: Map<String, String>): String {
        val id = query["uuid"].orEmpty()
        val tickets = searches[id]?.let { tickets(it) }.orEmpty()
        val index = query["last_chunk_id"]?.toIntOrNull() ?: 0
        val last = index >= tickets.size - 1
        val legs = tickets.flatMap { it.segments.flatten() }
        val chunk = mapOf(
            "search_id" to id,
            "proposals" to listOfNotNull(tickets.getOrNull(index)?.let { proposalJson(index, it) }),
            "gates_info" to gates.associate { it.id to mapOf("id" to it.id, "label" to it.label, "mobile_version" to true, "assisted_booking" to it.assisted) },
            "airlines" to legs.associate { it.carrier to mapOf("name" to airlines[it.carrier]) },
            "airports" to legs.flatMap { listOf(it.from, it.to) }.associate {
                it.code to mapOf("name" to it.name, "city" to it.city, "city_code" to it.cityCode, "country" to it.country,
                    "country_code" to it.countryCode, "coordinates" to mapOf("lat" to it.lat, "lon" to it.lon))
            },
            "last_chunk_id" to if (last) null else (index + 1).toString(),
            "status" to if (last) "ready_to_display" else null,
        )
        return gson.toJson(listOf(chunk))
    }

    /** The agency's booking link for a click (the web page of an offer; "/assisted" asks for the assisted agency's page). */
    private fun click(ex: HttpExchange) {
        // /v1/searches/{searchId}/clicks/{url}[/assisted]
        val parts = ex.requestURI.path.split('/')
        val offer = parts.getOrNull(3)?.let { id -> parts.getOrNull(5)?.toLongOrNull()?.let { offer(id, it) } }
            ?: return StandInServer.reply(ex, """{"error":"no such offer"}""", 404)
        val page = "${StandInServer.HOST}agency/${parts[3]}/${parts[5]}"
        StandInServer.reply(ex, gson.toJson(mapOf("click_id" to System.currentTimeMillis(), "gate_id" to offer.gate.id,
            "method" to "get", "url" to page)))
    }

    /** The agency's page of the chosen offer: route, flights, passengers, class and price. */
    private fun agencyPage(ex: HttpExchange) {
        val parts = ex.requestURI.path.split('/')
        val offer = parts.getOrNull(3)?.toLongOrNull()?.let { offer(parts[2], it) }
            ?: return StandInServer.reply(ex, "<html><body>No such offer</body></html>", 404, "text/html")
        val passengers = offer.request.getAsJsonObject("passengers")
        val flights = offer.ticket.segments.flatten().joinToString("") {
            "<li>${it.carrier} ${it.number}: ${it.from.name} (${it.from.code}) ${it.departure} &rarr; ${it.to.name} (${it.to.code}) ${it.arrival}</li>"
        }
        StandInServer.reply(ex, "<html><body><h1>${offer.gate.label}</h1><ul>$flights</ul>" +
            "<p>Adults ${passengers["adults"]}, children ${passengers["children"]}, infants ${passengers["infants"]}; " +
            "class ${offer.request["trip_class"]?.asString}</p><p>Price: ${offer.price} RUB</p></body></html>", type = "text/html")
    }

    /**
     * The lowest price of each day of a month: departures of depart_month (one way), or returns of return_month after
     * depart_date. A day costs the cheapest one-adult economy ticket, more on Fridays and Sundays and the nearer it is.
     */
    private fun monthMatrix(query: Map<String, String>): String {
        val from = airports(query["origin"].orEmpty()).firstOrNull()
        val to = airports(query["destination"].orEmpty()).firstOrNull()
        val oneWay = query["one_way"] == "true"
        val month = YearMonth.from(LocalDate.parse(if (oneWay) query["depart_month"] else query["return_month"]))
        val departure = query["depart_date"]?.let { LocalDate.parse(it) }
        val today = LocalDate.now()
        if (from == null || to == null || from.cityCode == to.cityCode) return """{"data":[]}"""
        fun price(day: LocalDate): Double {
            val weekday = if (day.dayOfWeek == DayOfWeek.FRIDAY || day.dayOfWeek == DayOfWeek.SUNDAY) 1.15 else 1.0
            val soon = 1 + 0.5 / (1 + ChronoUnit.DAYS.between(today, day).coerceAtLeast(0) / 7.0)
            return fare(distance(from, to)) * 0.7 * weekday * soon
        }
        val days = (1..month.lengthOfMonth()).map { month.atDay(it) }.filter { !it.isBefore(departure ?: today) }
        return gson.toJson(mapOf("data" to days.map { day ->
            if (oneWay) mapOf("depart_date" to day.toString(), "price" to price(day).roundToInt())
            else mapOf("depart_date" to departure.toString(), "return_date" to day.toString(),
                "price" to (price(departure!!) + price(day)).roundToInt())
        }))
    }
}
