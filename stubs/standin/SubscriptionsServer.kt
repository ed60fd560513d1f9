// Stand-in for the app's price subscriptions server (v6/android/<app>/...): the calls that sign-out and the daily
// profile work make to it. The subscriber is the device named by the X-User-Token header; a signed-in user's
// requests also carry the user's Authorization. The server keeps a record of each signed-in user (of the device when
// no user is signed in) from the first actualize on: the subscriptions, none as long as no subscribe call is taken here.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.ConcurrentHashMap

object SubscriptionsServer {

    /** The records, by the user's Authorization, else by the subscriber. */
    private val records = ConcurrentHashMap<String, JsonObject>()

    fun register(server: HttpServer) {
        server.createContext("/v6/android/") { ex ->
            val subscriber = ex.requestHeaders.getFirst("X-User-Token").orEmpty()
            val owner = ex.requestHeaders.getFirst("Authorization") ?: subscriber
            // the call after v6/android/<app>/
            when (ex.requestMethod + " " + ex.requestURI.path.split('/').drop(4).joinToString("/")) {
                // the sign-out of the subscriber's user is taken
                "POST subscriber/logout" -> StandInServer.reply(ex, "", if (subscriber.isEmpty()) 400 else 200)
                // subscribing needs a signed-in user unless the request comes from one
                "GET subscriber/access_conditions" -> StandInServer.reply(ex,
                    JsonObject().apply { addProperty("user_required", !ex.requestHeaders.containsKey("Authorization")) }.toString(),
                    if (subscriber.isEmpty()) 400 else 200)
                // a request with the subscriber data (push address, currency, locale, host) opens the record, with no
                // subscriptions
                "POST subscriber/actualize" -> {
                    val sent = Gson().fromJson(ex.requestBody.reader().readText(), JsonObject::class.java)?.getAsJsonObject("subscriber")
                    if (subscriber.isNotEmpty() && sent != null) records.getOrPut(owner) {
                        JsonObject().apply { listOf("direction_subscriptions", "ticket_subscriptions", "flexible_subscriptions").forEach { add(it, JsonArray()) } }
                    }
                    StandInServer.reply(ex, "", if (subscriber.isEmpty() || sent == null) 400 else 200)
                }
                // the record's subscriptions, with the rates to roubles their prices are converted by; none before actualize
                "GET subscriptions" -> {
                    val answer = records[owner]?.deepCopy()?.apply { add("currency_rates", Gson().toJsonTree(FlightEngine.rates)) }
                    StandInServer.reply(ex, answer?.toString().orEmpty(), if (subscriber.isEmpty()) 400 else if (answer == null) 404 else 200)
                }
                else -> StandInServer.reply(ex, "", 404)
            }
        }
    }
}
