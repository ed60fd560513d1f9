// Stand-in for the hotels API (the app's DeveloperPreferences.apiUrl, preference URL_API), under /hotels/ of the
// stand-in server: the currencies it prices in, destination suggestions, cities near a point, searches with their
// results, hotel pages, offer clicks and a plain booking page. Cities, hotels and rooms come from hotels.json beside this
// file; every answer is computed from the request.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Currency
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sqrt

object HotelsStandIn {

    private val gson = Gson()
    private val data: JsonObject = JsonParser.parseString(StandInServer.file("stubs/standin/hotels.json").readText()).asJsonObject
    private val cities: List<JsonObject> = data.getAsJsonArray("cities").map { it.asJsonObject }
    private val gates: List<JsonObject> = data.getAsJsonArray("gates").map { it.asJsonObject }
    /** Units of each currency to the dollar. */
    private val currencyRates: JsonObject = data.getAsJsonObject("currencyRates")

    /** A started search: what the results, suggestions and clicks are computed from; polls counts the answers sent. */
    private class Search(
        val id: String, val city: JsonObject?, val hotelIds: Set<Int>, val checkIn: LocalDate, val checkOut: LocalDate,
        val guests: Int, val rooms: Int, val currency: String, var polls: Int = 0,
    ) {
        val nights: Int get() = ChronoUnit.DAYS.between(checkIn, checkOut).toInt().coerceAtLeast(1)
    }

    private val searches = ConcurrentHashMap<String, Search>()

    fun register(server: HttpServer) {
        route(server, "v1/currencies", ::currencies)
        route(server, "v1/autocomplete", ::autocomplete)
        route(server, "v1/search/start", ::searchStart)
        route(server, "v1/search/results", ::searchResults)
        route(server, "v1/search/display_data", ::displayData)
        route(server, "v1/search/suggestions", ::suggestions)
        route(server, "v1/search/click", ::click)
        route(server, "v1/gates/additional_info", ::gatesInfo)
        route(server, "v1/locations/info", ::locationsInfo)
        route(server, "v1/locations/nearby", ::nearbyCities)
        route(server, "v1/poi_zones", ::poiZones)
        route(server, "v1/hotels/info", ::hotelInfo)
        route(server, "v1/hotels/reviews", ::reviews)
        server.createContext("/hotels/booking") { exchange ->
            val page = booking(StandInServer.query(exchange))
            StandInServer.reply(exchange, page ?: "<html><body>No such offer</body></html>", if (page == null) 404 else 200, "text/html")
        }
    }

    /** Answers a path with the JSON that [answer] computes, or 404 when it finds nothing to answer with. */
    private fun route(server: HttpServer, path: String, answer: (HttpExchange) -> Any?) {
        server.createContext("/hotels/$path") { exchange ->
            val body = answer(exchange)
            StandInServer.reply(exchange, if (body == null) "{}" else gson.toJson(body), if (body == null) 404 else 200)
        }
    }

    /** Every value of a repeated query parameter (lists are sent as name=1&name=2). */
    private fun values(exchange: HttpExchange, name: String): List<String> =
        exchange.requestURI.query.orEmpty().split('&').filter { it.startsWith("$name=") }.map { it.substringAfter('=') }

    private fun JsonObject.int(name: String) = get(name).asInt
    private fun JsonObject.double(name: String) = get(name)?.asDouble ?: 0.0
    private fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.flag(name: String) = get(name)?.asBoolean ?: false
    private fun JsonObject.list(name: String): List<JsonObject> = (get(name) as? JsonArray)?.map { it.asJsonObject }.orEmpty()

    private fun hotelsOf(city: JsonObject) = city.list("hotels")
    private fun findHotel(id: Int?) = cities.flatMap(::hotelsOf).firstOrNull { it.int("id") == id }
    private fun cityOf(hotel: JsonObject) = cities.first { hotel in hotelsOf(it) }
    private fun coordinates(place: JsonObject) = mapOf("latitude" to place.double("lat"), "longitude" to place.double("lon"))

    /** Metres between two places, on a flat map around them (good enough within a city). */
    private fun distance(a: JsonObject, b: JsonObject): Int {
        val dy = (a.double("lat") - b.double("lat")) * 111_320
        val dx = (a.double("lon") - b.double("lon")) * 111_320 * cos(Math.toRadians(a.double("lat")))
        return sqrt(dx * dx + dy * dy).roundToInt()
    }

    private fun point(lat: Double?, lon: Double?) = JsonObject().apply { addProperty("lat", lat); addProperty("lon", lon) }

    /** The cities whose centre lies within 50 km of the point, nearest first. */
    private fun nearby(point: JsonObject) = cities.filter { distance(point, it) < 50_000 }.sortedBy { distance(point, it) }

    private fun cityJson(city: JsonObject): Map<String, Any?> {
        val name = city.string("name")!!
        val fullName = "$name, ${city.string("region")}"
        return mapOf(
            "id" to city.int("id"), "code" to city.string("code"), "name" to name, "latinName" to name,
            "fullName" to fullName, "parentNames" to "${city.string("region")}, ${city.string("countryName")}",
            "latinFullName" to fullName, "countryId" to city.int("countryId"), "countryCode" to city.string("countryCode"),
            "countryName" to city.string("countryName"), "latinCountryName" to city.string("countryName"),
            "centerCoordinates" to coordinates(city), "hotelsCount" to hotelsOf(city).size, "iatas" to listOf(city.string("code")),
            "seasons" to emptyList<Any>(), "metaSearchRequired" to false,
        )
    }

    private fun districtsOf(city: JsonObject) = hotelsOf(city).map { it.string("district")!! }.distinct()

    private fun hotelJson(hotel: JsonObject): Map<String, Any?> {
        val city = cityOf(hotel)
        val district = hotel.string("district")!!
        val amenities = mapOf("hotelAmenities" to emptyList<Any>(), "roomAmenities" to emptyList<Any>(), "languageAmenities" to emptyList<Any>())
        return mapOf(
            "id" to hotel.int("id"), "name" to hotel.string("name"), "latinName" to hotel.string("name"), "city" to cityJson(city),
            "coordinates" to coordinates(hotel), "address" to hotel.string("address"), "stars" to hotel.int("stars"),
            "rating" to hotel.int("rating"), "ratingReviewsCount" to hotel.list("reviews").size, "popularity" to hotel.int("rating"),
            "trendingSpeed" to 0, "propertyType" to "HOTEL", "extendedPropertyType" to "HOTEL", "rentalsType" to "ALL_HOTEL",
            "chain" to "", "roomCount" to hotel.list("rooms").size, "distanceToCenter" to distance(hotel, city),
            "districts" to listOf(mapOf("id" to districtsOf(city).indexOf(district) + 1, "name" to district, "path" to district)),
            "photoIds" to emptyList<Any>(), "photosByRoomType" to emptyMap<String, Any>(), "badges" to emptyList<Any>(),
            "amenitiesShort" to emptyList<Any>(), "amenitiesV2" to amenities, "pois" to emptyList<Any>(),
            "nearestPoisByCategory" to emptyMap<String, Any>(), "metaSearchRequired" to false,
        )
    }

    /**
     * The currencies prices are computed in (currencyRates, units of each to the dollar), named in the request's locale;
     * rate is the price of one unit in dollars.
     */
    private fun currencies(exchange: HttpExchange): Any {
        val locale = Locale.forLanguageTag(StandInServer.query(exchange)["locale"].orEmpty())
        return currencyRates.entrySet().map { (code, perDollar) ->
            mapOf("code" to code, "name" to Currency.getInstance(code).getDisplayName(locale), "rate" to 1 / perDollar.asDouble)
        }
    }

    /** Cities whose name starts with the query, hotels whose name holds it. */
    private fun autocomplete(exchange: HttpExchange): Any {
        val query = StandInServer.query(exchange)["query"].orEmpty().trim()
        val found = cities.filter { it.string("name")!!.startsWith(query, ignoreCase = true) }
        val hotels = cities.flatMap(::hotelsOf).filter { it.string("name")!!.contains(query, ignoreCase = true) }
        return mapOf("cities" to found.map(::cityJson), "hotels" to hotels.map(::hotelJson), "pois" to emptyList<Any>())
    }

    private fun date(json: JsonObject) = LocalDate.of(json.int("year"), json.int("month"), json.int("day"))

    /** Starts a search for the requested hotel's city, or the target city, or the first of the location ids, or the city nearest the point. */
    private fun searchStart(exchange: HttpExchange): Any {
        val request = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        fun id(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asInt
        val cityId = id("targetLocationId") ?: (request.get("locationIds") as? JsonArray)?.firstOrNull()?.asInt
        val location = request.getAsJsonObject("location")
        val city = findHotel(id("targetHotelId"))?.let(::cityOf) ?: cities.firstOrNull { it.int("id") == cityId }
            ?: nearby(point(location.double("latitude"), location.double("longitude"))).firstOrNull()
        val rooms = request.getAsJsonArray("rooms").map { it.asJsonObject }
        val search = Search(
            UUID.randomUUID().toString(), city, request.getAsJsonArray("hotelIds").map { it.asInt }.toSet(),
            date(request.getAsJsonObject("checkIn")), date(request.getAsJsonObject("checkOut")),
            rooms.sumOf { it.int("adultsCount") + it.getAsJsonArray("kids").size() }, rooms.size.coerceAtLeast(1),
            request.string("currency")!!.uppercase(),
        )
        searches[search.id] = search
        return mapOf(
            "searchId" to search.id, "searchTimestamp" to System.currentTimeMillis(), "searchMode" to request.string("searchMode"),
            "gates" to gates.mapIndexed { order, gate -> mapOf("id" to gate.int("id"), "name" to gate.string("name"), "showToUser" to true, "order" to order) },
            "roomTypes" to emptyMap<String, Any>(), "resultsTtl" to 600,
        )
    }

    private fun search(exchange: HttpExchange) = searches[StandInServer.query(exchange)["search_id"]]

    private fun searchedHotels(search: Search) =
        search.city?.let(::hotelsOf).orEmpty().filter { search.hotelIds.isEmpty() || it.int("id") in search.hotelIds }

    /** The stay's price of a room at a gate: nightly price for the first guest, perGuest for each further one, in the search's currency. */
    private fun price(search: Search, room: JsonObject, gate: JsonObject): Double? {
        val rate = currencyRates.get(search.currency)?.asDouble ?: return null
        val guestsPerRoom = (search.guests + search.rooms - 1) / search.rooms
        if (guestsPerRoom > room.int("capacity")) return null
        val nightly = room.double("price") + room.double("perGuest") * (guestsPerRoom - 1)
        return (nightly * search.nights * search.rooms * gate.double("markup") * rate).roundToInt().toDouble()
    }

    private fun proposal(search: Search, room: JsonObject, gate: JsonObject, price: Double): Map<String, Any?> {
        val usd = price / currencyRates.get(search.currency).asDouble
        val options = mapOf(
            "bedrooms" to 1, "refundable" to room.flag("refundable"), "available" to 1, "freeWifi" to true,
            "mealType" to if (room.flag("breakfast")) "BREAKFAST" else "NONE", "payLater" to room.flag("refundable"), "payNow" to true,
        )
        return mapOf(
            "gate" to mapOf("id" to gate.int("id"), "name" to gate.string("name"), "showToUser" to true, "order" to gates.indexOf(gate)),
            "roomType" to mapOf("id" to room.int("id"), "name" to room.string("name")), "name" to room.string("name"),
            "price" to price, "priceInUsd" to usd.roundToInt(), "priceBeforeTax" to price, "roomId" to room.int("id"),
            "options" to options, "taxes" to emptyList<Any>(), "numRooms" to search.rooms, "refunds" to emptyList<Any>(),
        )
    }

    /** Each poll brings the answer of one more gate; the last gate's answer carries the stop flag. */
    private fun searchResults(exchange: HttpExchange): Any? {
        val search = search(exchange) ?: return null
        val gate = synchronized(search) { gates[search.polls++.coerceAtMost(gates.size - 1)] }
        val proposals = searchedHotels(search).associate { hotel ->
            hotel.int("id").toString() to hotel.list("rooms").mapNotNull { room -> price(search, room, gate)?.let { proposal(search, room, gate, it) } }
        }.filterValues { it.isNotEmpty() }
        val gatesState = gates.associate {
            it.int("id").toString() to mapOf("name" to it.string("name"), "received" to (gates.indexOf(it) < search.polls), "hotelsCount" to proposals.size)
        }
        return mapOf(
            "gates" to gatesState, "stopFlag" to (search.polls >= gates.size), "priceDeviationFactor" to 0,
            "proposalsByHotel" to proposals, "discountsByHotel" to emptyMap<String, Any>(), "highlightsByHotel" to emptyMap<String, Any>(),
        )
    }

    /** The cheapest price of a hotel's rooms over all gates in the search, or null when no room fits the guests. */
    private fun cheapest(search: Search, hotel: JsonObject) =
        hotel.list("rooms").flatMap { room -> gates.mapNotNull { price(search, room, it) } }.minOrNull()

    /** Hotels ranked by their guests' rating, best first. */
    private fun displayData(exchange: HttpExchange): Any? {
        val search = search(exchange) ?: return null
        val ranked = searchedHotels(search).sortedByDescending { it.int("rating") }
        return mapOf("hotelsRank" to ranked.withIndex().associate { (rank, hotel) -> hotel.int("id").toString() to rank + 1 })
    }

    /** Other hotels of the searched city that have a room for the guests, cheapest first. */
    private fun suggestions(exchange: HttpExchange): Any? {
        val search = search(exchange) ?: return null
        val hotelId = StandInServer.query(exchange)["hotel_id"]?.toIntOrNull()
        return searchedHotels(search).filter { it.int("id") != hotelId }
            .mapNotNull { hotel -> cheapest(search, hotel)?.let { mapOf("id" to hotel.int("id"), "price" to it) } }
            .sortedBy { it["price"] as Double }.take(3)
    }

    private fun offerOf(query: Map<String, String>): Triple<Search, JsonObject, Pair<JsonObject, JsonObject>>? {
        val search = searches[query["search_id"]] ?: return null
        val hotel = searchedHotels(search).firstOrNull { it.int("id").toString() == query["hotel_id"] } ?: return null
        val room = hotel.list("rooms").firstOrNull { it.int("id").toString() == query["room_id"] } ?: return null
        val gate = gates.firstOrNull { it.int("id").toString() == query["gate_id"] } ?: return null
        return Triple(search, hotel, room to gate)
    }

    /** The booking link of an offer: the booking page of this server for the same search, hotel, room and gate. */
    private fun click(exchange: HttpExchange): Any? {
        val query = StandInServer.query(exchange)
        val (search, _, roomAndGate) = offerOf(query) ?: return null
        val (room, gate) = roomAndGate
        val link = StandInServer.HOST + "hotels/booking?" + listOf("search_id", "hotel_id", "room_id", "gate_id").joinToString("&") { "$it=${query[it]}" }
        return mapOf("deeplinkInfo" to mapOf("deeplink" to link, "price" to price(search, room, gate), "gateName" to gate.string("name"), "officialWebsite" to false))
    }

    private fun booking(query: Map<String, String>): String? {
        val (search, hotel, roomAndGate) = offerOf(query) ?: return null
        val (room, gate) = roomAndGate
        val price = price(search, room, gate) ?: return null
        return "<html><body><h1>${gate.string("name")}: ${hotel.string("name")}</h1><p>${room.string("name")}, " +
            "${search.checkIn} to ${search.checkOut} (${search.nights} nights), ${search.guests} guests</p>" +
            "<p>Total: ${price.roundToInt()} ${search.currency}</p></body></html>"
    }

    private fun gatesInfo(exchange: HttpExchange): Any {
        val ids = values(exchange, "gate_ids").mapNotNull { it.toIntOrNull() }
        return gates.filter { it.int("id") in ids }.map {
            mapOf("id" to it.int("id"), "confirmationRegexps" to emptyList<Any>(), "bookingJs" to emptyList<Any>(), "reviewsJs" to emptyList<Any>(), "roomSelectJs" to emptyList<Any>())
        }
    }

    /** Cities asked for by id (city_id, nearby_city_ids) or name, with their hotels when limit_features names them. */
    private fun locationsInfo(exchange: HttpExchange): Any {
        val query = StandInServer.query(exchange)
        val ids = (values(exchange, "nearby_city_ids") + listOfNotNull(query["city_id"])).mapNotNull { it.toIntOrNull() }
        val found = cities.filter { it.int("id") in ids || it.string("name").equals(query["city_name"], ignoreCase = true) }
        val features = query["limit_features"].orEmpty().split(',')
        val hotels = if ("hotels" in features) found.flatMap { city -> hotelsOf(city).map { mapOf("cityId" to city.int("id"), "hotel" to hotelJson(it)) } } else emptyList()
        return mapOf("cities" to if ("locations" in features) found.map(::cityJson) else emptyList(), "hotels" to hotels, "pois" to emptyList<Any>())
    }

    /** The cities within 50 km of the point (lat, lon), nearest first, at most limit of them. */
    private fun nearbyCities(exchange: HttpExchange): Any {
        val query = StandInServer.query(exchange)
        val found = nearby(point(query["lat"]?.toDouble(), query["lon"]?.toDouble()))
        return found.take(query["limit"]?.toIntOrNull() ?: found.size).map(::cityJson)
    }

    /** The centre of the nearest city within 50 km of the point, as a square zone a kilometre each way. */
    private fun poiZones(exchange: HttpExchange): Any {
        val query = StandInServer.query(exchange)
        val city = nearby(point(query["lat"]?.toDouble(), query["lon"]?.toDouble())).firstOrNull()
            ?: return mapOf("zones" to emptyList<Any>())
        val (lat, lon) = city.double("lat") to city.double("lon")
        val dLat = 1000 / 111_320.0
        val dLon = dLat / cos(Math.toRadians(lat))
        val square = listOf(lat - dLat to lon - dLon, lat - dLat to lon + dLon, lat + dLat to lon + dLon, lat + dLat to lon - dLon)
            .map { (y, x) -> mapOf("latitude" to y, "longitude" to x) }
        val level = mapOf("depth" to "1", "polygons" to listOf(mapOf("coordinates" to square)))
        return mapOf("zones" to listOf(mapOf("title" to "${city.string("name")} centre", "levels" to listOf(level), "category" to "center", "order" to 1)))
    }

    private fun hotelInfo(exchange: HttpExchange): Any? =
        findHotel(StandInServer.query(exchange)["hotel_id"]?.toIntOrNull())?.let { mapOf("hotel" to hotelJson(it)) }

    /** A page (offset, limit) of the hotel's reviews, newest first. */
    private fun reviews(exchange: HttpExchange): Any? {
        val query = StandInServer.query(exchange)
        val hotel = findHotel(query["hotel_id"]?.toIntOrNull()) ?: return null
        val gate = gates.first()
        return hotel.list("reviews").sortedByDescending { it.string("date") }
            .drop(query["offset"]?.toIntOrNull() ?: 0).take(query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE)
            .map { review ->
                val date = LocalDate.parse(review.string("date"))
                mapOf(
                    "authorName" to review.string("author"), "date" to mapOf("year" to date.year, "month" to date.monthValue, "day" to date.dayOfMonth),
                    "gate" to mapOf("id" to gate.int("id"), "name" to gate.string("name")), "rating" to review.double("rating"),
                    "text" to review.string("text"), "textPositive" to review.string("positive"), "textNegative" to review.string("negative"),
                )
            }
    }
}
