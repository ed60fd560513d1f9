// Stand-in for the app's price subscriptions server (v6/android/<app>/...): the calls that sign-out and the daily
// profile work make to it. The subscriber is the device named by the X-User-Token header; a signed-in user's
// requests also carry the user's Authorization.
package standin

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer

object SubscriptionsServer {

    fun register(server: HttpServer) {
        server.createContext("/v6/android/") { ex ->
            val subscriber = ex.requestHeaders.getFirst("X-User-Token").orEmpty()
            // the call after v6/android/<app>/
            when (ex.requestMethod + " " + ex.requestURI.path.split('/').drop(4).joinToString("/")) {
                // the sign-out of the subscriber's user is taken
                "POST subscriber/logout" -> StandInServer.reply(ex, "", if (subscriber.isEmpty()) 400 else 200)
                // subscribing needs a signed-in user unless the request comes from one
                "GET subscriber/access_conditions" -> StandInServer.reply(ex,
                    JsonObject().apply { addProperty("user_required", !ex.requestHeaders.containsKey("Authorization")) }.toString(),
                    if (subscriber.isEmpty()) 400 else 200)
                else -> StandInServer.reply(ex, "", 404)
            }
        }
    }
}
