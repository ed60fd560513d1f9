// Stand-in for the session-recording service that the app's recording library (app.net.RecordingServer) sends to, at
// the host of the preference SDK_SERVER_HOST_<n>: rec/check, rec/init, rec/identify and rec/crash (JSON) and rec/upload
// (multipart), each answered from the request. Every call that arrives is kept in [calls], for a test to see.
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object Recording {

    /** A call that arrived: its path under rec/, its fields (JSON members or form fields) and an uploaded video. */
    class Call(val path: String, val fields: Map<String, String>, val video: ByteArray?)

    val calls: MutableList<Call> = CopyOnWriteArrayList()

    /** The records opened by rec/init, by session id (one session a visitor). */
    private val records = ConcurrentHashMap<String, MutableList<String>>()

    fun register(server: HttpServer) {
        server.createContext("/rec/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/rec/")
            val call = if (path == "upload") multipart(exchange) else json(path, exchange)
            calls += call
            val fields = call.fields
            val answer = JsonObject()
            when (path) {
                // what the service takes from the session: everything, from a key that setup stored
                "check" -> {
                    val ok = fields["key"].let { it != null && it != "NOT_DEFINED" }
                    answer.addProperty("ok", ok)
                    answer.addProperty("visitorUrl", "${StandInServer.HOST}rec/sessions/${fields["session"]}")
                    listOf("analytics", "recording").forEach { answer.add(it, JsonObject().apply { addProperty("ok", ok) }) }
                    answer.add("consent", JsonObject().apply { addProperty("api", ok) })
                    answer.add("options", JsonObject().apply { addProperty("canSwitchRenderingMode", true) })
                }
                // a new record of the visitor's session
                "init" -> {
                    val sid = "s" + (fields["vid"] ?: "anonymous").hashCode().toUInt()
                    val list = records.getOrPut(sid) { CopyOnWriteArrayList() }
                    val rid = synchronized(list) { list.size.toString().also { list += it } }
                    answer.addProperty("ok", true)
                    answer.addProperty("sid", sid)
                    answer.addProperty("rid", rid)
                    answer.addProperty("playUrl", "${StandInServer.HOST}rec/sessions/$sid/$rid")
                }
                "identify" -> answer.addProperty("ok", fields["vid"] != null)
                "crash" -> answer.addProperty("ok", !fields["report"].isNullOrEmpty())
                // taken for a record that init opened
                "upload" -> answer.addProperty("ok", records[fields["sid"]]?.contains(fields["rid"]) == true)
                else -> return@createContext StandInServer.reply(exchange, "{}", 404)
            }
            StandInServer.reply(exchange, answer.toString())
        }
    }

    private fun json(path: String, exchange: HttpExchange): Call {
        val body = JsonParser.parseString(exchange.requestBody.reader().readText().ifEmpty { "{}" }).asJsonObject
        return Call(path, body.entrySet().associate { (name, value) -> name to if (value.isJsonPrimitive) value.asString else value.toString() }, null)
    }

    /** The form fields and the file of a multipart/form-data body. */
    private fun multipart(exchange: HttpExchange): Call {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        // ISO-8859-1 keeps every byte as one char, so the file comes back unchanged
        val body = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
        val fields = mutableMapOf<String, String>()
        var file: ByteArray? = null
        for (part in body.split("--$boundary").drop(1).dropLast(1)) {
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            if ("filename=" in head) file = content else fields[name] = content.toString(Charsets.UTF_8)
        }
        return Call("upload", fields, file)
    }
}
