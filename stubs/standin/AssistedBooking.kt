// Stand-in for the assisted booking service that the app calls through AssistedBookingApi, at the flight engine host:
// the click on an assisted agency's ticket (searches/{search}/clicks/{url}) and its order: assisted/v1.5/order/init
// opens it for the flight engine's offer behind the click, book takes the passengers, contacts and tariff, pay takes the
// card and asks for 3-D Secure on the page assisted/3ds, whose confirmation pays the order, order reads it back and
// 3ds_cancel steps back from 3-D Secure. Every answer is computed from the request and what the order holds.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToLong

object AssistedBooking {

    /** A tariff of an order: its price for all the passengers, in the offer's roubles, and whether it is refundable. */
    private class Tariff(val id: String, val name: String, val total: Double, val refundable: Boolean)

    private class Order(val id: String, val offer: FlightEngine.Offer, val tariffs: List<Tariff>, val initResult: JsonObject) {
        var status = "created"
        var tariff = tariffs.first()
        var bookParams: JsonObject? = null
        var card = ""
        var returnUrl: String? = null
        var threeDsInfo: JsonObject? = null
        var payResult: JsonObject? = null
        val passengers: Int get() = offer.request.getAsJsonObject("passengers").entrySet().sumOf { it.value.asInt }
    }

    /** The clicks handed out, by their string id: the search and the term url that they were made for. */
    private val clicks = ConcurrentHashMap<String, Pair<String, String>>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val ids = AtomicLong(1000)

    fun register(server: HttpServer) {
        server.createContext("/searches/", ::click)
        server.createContext("/assisted/v1.5/order", ::order)
        server.createContext("/assisted/3ds", ::threeDs)
    }

    private fun JsonObject.with(vararg members: Pair<String, Any?>) = apply {
        for ((name, value) in members) when (value) {
            is JsonElement -> add(name, value)
            is Number -> addProperty(name, value)
            is Boolean -> addProperty(name, value)
            else -> addProperty(name, value?.toString())
        }
    }

    private fun json(vararg members: Pair<String, Any?>) = JsonObject().with(*members)

    private fun array(items: List<Any?>) = JsonArray().apply { items.forEach { add(json("item" to it)["item"]) } }

    /** searches/{search}/clicks/{url}: the assisted agency's click for an offer of the search, 404 for none. */
    private fun click(exchange: HttpExchange) {
        val (searchId, url) = exchange.requestURI.path.split('/').let { it[2] to it[4] }
        val offer = url.toLongOrNull()?.let { FlightEngine.offer(searchId, it) } ?: return StandInServer.reply(exchange, "{}", 404)
        val clickId = ids.incrementAndGet()
        val strClickId = "$searchId-$url-$clickId"
        clicks[strClickId] = searchId to url
        StandInServer.reply(exchange, json(
            "gate_id" to offer.gate.id.toInt(), "click_id" to clickId, "str_click_id" to strClickId,
            "url" to "${StandInServer.HOST}agency/$searchId/$url", "method" to "GET",
            "params" to json("marker" to StandInServer.query(exchange)["marker"]),
            "expire_at_unix_sec" to System.currentTimeMillis() / 1000 + 15 * 60,
        ).toString())
    }

    private fun order(exchange: HttpExchange) {
        val query = StandInServer.query(exchange)
        val body = exchange.requestBody.reader().readText().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        val step = exchange.requestURI.path.removePrefix("/assisted/v1.5/order").removePrefix("/")
        if (step == "init") return StandInServer.reply(exchange, init(query["search_id"].orEmpty(), query["term_url"].orEmpty(), body).toString())
        val order = orders[query["order_id"]] ?: return StandInServer.reply(exchange, failure("error", "No order ${query["order_id"]}").toString(), 404)
        val answer = synchronized(order) {
            when (step) {
                "" -> json("book_params" to order.bookParams, "init_result" to order.initResult, "three_ds_info" to order.threeDsInfo,
                    "pay_result" to order.payResult, "status" to order.status, "return_url" to order.returnUrl)
                "book" -> book(order, body)
                "pay" -> pay(order, body)
                "3ds_cancel" -> {
                    if (order.status == "3ds") order.status = "booked"
                    json("success" to json("status" to order.status))
                }
                else -> return StandInServer.reply(exchange, "{}", 404)
            }
        }
        StandInServer.reply(exchange, answer.toString())
    }

    private fun failure(status: String, message: String, field: String? = null) =
        json("status" to status, (if (field == null) "error" else "validation_error") to json("message" to message, "field" to field))

    /** An amount as the agency splits it: a tenth of the total is taxes. */
    private fun price(total: Double) = json("total_amount" to total, "taxes_amount" to (total / 10).roundToLong().toDouble(),
        "base_amount" to total - (total / 10).roundToLong())

    /**
     * Opens an order for the offer behind a click that this service handed out for the same search and url: the
     * offer's ticket, airports, airlines, agency and passengers, and two tariffs, Basic at the offer's price and a
     * refundable Flex a quarter dearer.
     */
    private fun init(searchId: String, url: String, params: JsonObject): JsonObject {
        if (clicks[params["click_id"]?.asString] != searchId to url) return failure("error", "Unknown click")
        val offer = FlightEngine.offer(searchId, url.toLong()) ?: return json("status" to "unavailable")
        val tariffs = listOf(Tariff("basic", "Basic", offer.price.toDouble(), false), Tariff("flex", "Flex", (offer.price * 1.25).roundToLong().toDouble(), true))
        val legs = offer.ticket.segments.flatten()
        val page = "${StandInServer.HOST}agency/$searchId/$url"
        val orderId = "order-${ids.incrementAndGet()}"
        val result = json(
            "order_id" to orderId, "str_click_id" to params["click_id"].asString,
            "ticket" to ticket(offer, url),
            "airports" to JsonObject().apply {
                legs.flatMap { listOf(it.from, it.to) }.forEach {
                    add(it.code, json("name" to it.name, "city" to it.city, "city_code" to it.cityCode, "country" to it.country,
                        "country_code" to it.countryCode, "time_zone" to "", "coordinates" to json("lat" to it.lat, "lon" to it.lon)))
                }
            },
            "airlines" to JsonObject().apply { legs.forEach { add(it.carrier, json("name" to (FlightEngine.airlines[it.carrier] ?: it.carrier))) } },
            "selected_tariff_id" to tariffs.first().id,
            "agent_info" to json("id" to offer.gate.id.toInt(), "label" to offer.gate.label, "primary_color" to "#1565C0",
                "secondary_color" to "#FFFFFF", "legal_url" to "$page?page=terms", "international_number" to "+1 555 0${offer.gate.id}",
                "contact_number" to "+1 555 0${offer.gate.id}", "tariff_link" to "$page?page=tariffs",
                "features" to json("reprice_allowed" to false)),
            "passengers_count" to offer.request.getAsJsonObject("passengers"),
            "tariffs" to array(tariffs.map { tariff ->
                val allowed = if (tariff.refundable) "free" else "paid"
                json("id" to tariff.id, "name" to tariff.name, "link" to "$page?page=tariffs#${tariff.id}", "tariff_code" to tariff.id.uppercase(),
                    "features" to json("main" to array(listOf("refund", "changing").map { json("key" to it, "status" to allowed) }),
                        "baggage" to "1PC23", "handbags" to "1PC10"))
            }),
            "tariffs_price_info" to json("currency" to "rub", "tariffs" to array(tariffs.map { json("id" to it.id, "price_info" to price(it.total)) })),
            "currency_rates" to json("rub" to 1.0),
        )
        orders[orderId] = Order(orderId, offer, tariffs, result)
        return json("status" to "success", "success" to result)
    }

    /** The offer's ticket as the order holds it (the engine's flight times are local, so its timestamps are too). */
    private fun ticket(offer: FlightEngine.Offer, url: String): JsonObject {
        val segments = offer.ticket.segments
        fun seconds(time: java.time.LocalDateTime) = time.toEpochSecond(ZoneOffset.UTC)
        val durations = segments.map { ChronoUnit.MINUTES.between(it.first().departure, it.last().arrival) }
        val stops = segments.flatMap { legs -> legs.zipWithNext { a, b -> ChronoUnit.MINUTES.between(a.arrival, b.departure).toInt() } }
        return json(
            "terms" to json(offer.gate.id to json("currency" to "rub", "price" to offer.price, "unified_price" to offer.price, "url" to url.toInt())),
            "xterms" to JsonObject(),
            "validating_carrier" to segments.first().first().carrier,
            "segment" to array(segments.map { legs ->
                json("flight" to array(legs.mapIndexed { i, leg ->
                    json("number" to leg.number, "departure" to leg.from.code, "arrival" to leg.to.code,
                        "departure_date" to leg.departure.toLocalDate(), "departure_time" to leg.departure.toLocalTime(),
                        "arrival_date" to leg.arrival.toLocalDate(), "arrival_time" to leg.arrival.toLocalTime(),
                        "departure_timestamp" to seconds(leg.departure), "local_departure_timestamp" to seconds(leg.departure),
                        "arrival_timestamp" to seconds(leg.arrival), "local_arrival_timestamp" to seconds(leg.arrival),
                        "delay" to if (i == 0) 0 else ChronoUnit.MINUTES.between(legs[i - 1].arrival, leg.departure),
                        "duration" to leg.minutes, "marketing_carrier" to leg.carrier, "operating_carrier" to leg.carrier,
                        "operated_by" to leg.carrier, "rating" to 0.0, "trip_class" to (offer.request["trip_class"]?.asString ?: "Y"))
                }))
            }),
            "total_duration" to durations.sum(),
            "stops_airports" to array(segments.flatMap { legs -> legs.drop(1).map { it.from.code } }.distinct()),
            "is_charter" to false,
            "max_stops" to segments.maxOf { it.size - 1 },
            "max_stop_duration" to (stops.maxOrNull() ?: 0),
            "min_stop_duration" to stops.minOrNull(),
            "carriers" to array(segments.flatten().map { it.carrier }.distinct()),
            "segment_durations" to array(durations),
            "segments_time" to array(segments.map { array(listOf(seconds(it.first().departure), seconds(it.last().arrival))) }),
            "segments_airports" to array(segments.map { array(listOf(it.first().from.code, it.last().to.code)) }),
            "sign" to offer.ticket.sign,
            "is_direct" to segments.all { it.size == 1 },
            "flight_weight" to 0.0,
            "popularity" to 0.0,
        )
    }

    /** The passengers, contacts and tariff of an order not yet paid: a named passenger with a document for each seat. */
    private fun book(order: Order, params: JsonObject): JsonObject {
        if (order.status != "created" && order.status != "booked") return failure("error", "The order is ${order.status}")
        val tariff = order.tariffs.firstOrNull { it.id == params["selected_tariff_id"]?.asString }
            ?: return failure("validation_error", "Unknown tariff", "selected_tariff_id")
        val passengers = params.getAsJsonArray("passengers") ?: JsonArray()
        if (passengers.size() != order.passengers) return failure("validation_error", "${order.passengers} passengers expected", "passengers")
        passengers.forEachIndexed { index, passenger ->
            val fields = passenger.asJsonObject
            for (field in listOf("first_name", "last_name")) {
                if (fields[field]?.asString.isNullOrBlank()) return failure("validation_error", "Required", "passengers[$index].$field")
            }
            if (fields.getAsJsonObject("document")?.get("number")?.asString.isNullOrBlank()) {
                return failure("validation_error", "Required", "passengers[$index].document.number")
            }
        }
        for (field in listOf("email", "phone")) {
            if (params.getAsJsonObject("contact")?.get(field)?.asString.isNullOrBlank()) return failure("validation_error", "Required", "contact.$field")
        }
        order.status = "booked"
        order.tariff = tariff
        order.bookParams = params
        return json("status" to "success", "success" to json("id" to order.id, "additional_features" to json("currency" to "rub")))
    }

    /**
     * Pays a booked order at the price of its tariff (another agreed price is a price change) with a card that passes
     * the Luhn check and has not expired; the card's bank then asks for 3-D Secure.
     */
    private fun pay(order: Order, params: JsonObject): JsonObject {
        if (order.status != "booked" && order.status != "3ds") return failure("error", "The order is ${order.status}")
        val agreed = params.getAsJsonObject("agreed_price")
        if (agreed?.get("currency_code")?.asString != "rub" || agreed["value"].asDouble != order.tariff.total) {
            return json("status" to "price_change", "price_change" to price(order.tariff.total).with("currency_code" to "rub"))
        }
        val card = params.getAsJsonObject("card")
        val number = card["number"].asString.filter { it.isDigit() }
        val luhn = number.reversed().mapIndexed { i, c -> (c.digitToInt() * (1 + i % 2)).let { if (it > 9) it - 9 else it } }.sum() % 10 == 0
        val expires = YearMonth.parse(card["expires"].asString, DateTimeFormatter.ofPattern("yyyyMM"))
        if (number.length !in 12..19 || !luhn || expires.isBefore(YearMonth.now())) return json("status" to "payment_error")
        order.status = "3ds"
        order.card = number
        order.returnUrl = params["return_url"].asString
        order.threeDsInfo = json("acs_url" to "${StandInServer.HOST}assisted/3ds", "acs_method" to "POST",
            "acs_params" to json("MD" to order.id, "TermUrl" to order.returnUrl))
        return json("status" to "3ds", "three_ds_info" to order.threeDsInfo)
    }

    /**
     * The card bank's 3-D Secure page: it shows the agency, the amount and the card and asks to confirm; the
     * confirmation pays the order and sends the browser back to the order's return url.
     */
    private fun threeDs(exchange: HttpExchange) {
        val form = StandInServer.query(exchange) + exchange.requestBody.reader().readText().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val order = orders[form["MD"]] ?: return StandInServer.reply(exchange, "<html><body>No such order</body></html>", 404, "text/html")
        synchronized(order) {
            if (order.status != "3ds") return StandInServer.reply(exchange, "<html><body>Nothing to confirm</body></html>", 409, "text/html")
            if (form["confirm"] == null) {
                return StandInServer.reply(exchange, """<html><body><h1>Confirm the payment</h1>
                    <p>${order.offer.gate.label}: ${order.tariff.total.roundToLong()} RUB, card ending ${order.card.takeLast(4)}</p>
                    <form method="post" action="${StandInServer.HOST}assisted/3ds"><input type="hidden" name="MD" value="${order.id}">
                    <button type="submit" name="confirm" value="yes">Confirm</button></form></body></html>""", type = "text/html")
            }
            order.status = "paid"
            order.payResult = json("id" to order.id.hashCode().toUInt().toString(36).uppercase())
        }
        exchange.responseHeaders.add("Location", "${order.returnUrl}?MD=${URLEncoder.encode(order.id, "UTF-8")}")
        StandInServer.reply(exchange, "", 302, "text/html")
    }
}
