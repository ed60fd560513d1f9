// Stand-in for the feature flag service (flagr) that the app asks through FlagrService: api/v1/evaluation/batch
// evaluates every asked flag for every entity against the rules of the flags file beside this one (flags.txt); a
// flag that no rule matches gets no variant, as the service answers for a flag it does not serve.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.time.Instant

object Flagr {

    /** A rule gives [variant] of [flag] to an entity whose context holds every value of [context]. */
    private class Rule(val flag: String, val context: Map<String, String>, val variant: String)

    private val rules: List<Rule> by lazy {
        StandInServer.file("stubs/standin/flags.txt").readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.map { line ->
            val words = line.split(Regex("\\s+"))
            Rule(words.first(), words.subList(1, words.size - 1).associate { it.substringBefore('=') to it.substringAfter('=') }, words.last())
        }
    }

    fun register(server: HttpServer) {
        server.createContext("/api/v1/evaluation/batch") { exchange ->
            val request = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            val results = JsonArray()
            for (entity in request.getAsJsonArray("entities")) {
                val context = entity.asJsonObject.getAsJsonObject("entityContext")
                for (flag in request.getAsJsonArray("flagKeys").map { it.asString }) {
                    val rule = rules.firstOrNull { rule ->
                        rule.flag == flag && rule.context.all { (name, value) -> context.get(name)?.asString == value }
                    }
                    results.add(JsonObject().apply {
                        addProperty("flagKey", flag)
                        addProperty("timestamp", Instant.now().toString())
                        addProperty("variantKey", rule?.variant)
                    })
                }
            }
            StandInServer.reply(exchange, JsonObject().apply { add("evaluationResults", results) }.toString())
        }
    }
}
