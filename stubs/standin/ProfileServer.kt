// Stand-in for the app's profile server (api/v1/android/<app>/...): the passengers (documents) of a user, which the
// app uploads whole after each change and reads back to merge with the device's own, and the user's settings, which
// the daily profile work reads back for the contacts.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.ConcurrentHashMap

object ProfileServer {

    /** Each signed-in user's passengers as last uploaded, and settings as last changed, by the user's token. */
    private val passengers = ConcurrentHashMap<String, String>()
    private val settings = ConcurrentHashMap<String, JsonObject>()

    fun register(server: HttpServer) {
        server.createContext("/api/v1/android/") { ex ->
            // A request made signed out has no user to keep anything for: it is taken and nothing is kept.
            val user = ex.requestHeaders.getFirst("Authorization")
            val part = Regex("/api/v1/android/[^/]+/(passengers|settings)").matchEntire(ex.requestURI.path)?.groupValues?.get(1)
            val body = if (ex.requestMethod == "PUT") Gson().fromJson(ex.requestBody.reader().readText(), JsonObject::class.java) else null
            when ("$part ${ex.requestMethod}") {
                "passengers PUT" -> {
                    if (user != null) passengers[user] = body!!.getAsJsonArray("passengers").toString()
                    StandInServer.reply(ex, "")
                }
                "passengers GET" -> StandInServer.reply(ex, user?.let { passengers[it] } ?: "[]")
                // A change sends only the fields it sets; the others keep what they were.
                "settings PUT" -> {
                    val kept = if (user != null) settings.getOrPut(user) { JsonObject() } else JsonObject()
                    body!!.getAsJsonObject("settings").entrySet().forEach { (name, value) -> kept.add(name, value) }
                    StandInServer.reply(ex, "")
                }
                "settings GET" -> StandInServer.reply(ex, (user?.let { settings[it] } ?: JsonObject()).toString())
                else -> StandInServer.reply(ex, "", 404)
            }
        }
    }
}
