// Stand-in for the app's profile server (api/v1/android/<app>/...): the passengers (documents) of a user, which the
// app uploads whole after each change and reads back to merge with the device's own.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.ConcurrentHashMap

object ProfileServer {

    /** Each signed-in user's passengers as last uploaded, by the user's token. */
    private val passengers = ConcurrentHashMap<String, String>()

    fun register(server: HttpServer) {
        server.createContext("/api/v1/android/") { ex ->
            // A request made signed out has no user to keep the passengers for: it is taken and nothing is kept.
            val user = ex.requestHeaders.getFirst("Authorization")
            when {
                !ex.requestURI.path.endsWith("/passengers") -> StandInServer.reply(ex, "", 404)
                ex.requestMethod == "PUT" -> {
                    val body = Gson().fromJson(ex.requestBody.reader().readText(), JsonObject::class.java)
                    if (user != null) passengers[user] = body.getAsJsonArray("passengers").toString()
                    StandInServer.reply(ex, "")
                }
                else -> StandInServer.reply(ex, user?.let { passengers[it] } ?: "[]")
            }
        }
    }
}
