// Stand-in for the app's reference-data server (currency rates, asked at every start; support's questions and answers,
// from faq.json beside this file) and its install-tracking server (the launch report, sent until one is taken), which
// the app reaches on the host of its own servers.
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer

object MobileServices {

    fun register(server: HttpServer) {
        // rates to roubles: the same rates file the app ships and the flight engine answers with
        server.createContext("/v1/currency_rates") { ex -> StandInServer.reply(ex, Gson().toJson(FlightEngine.rates)) }
        // support's questions and answers, one entry a question with its category
        server.createContext("/v1/faq") { ex -> StandInServer.reply(ex, StandInServer.file("stubs/standin/faq.json").readText()) }
        // an install is taken when the app says which device it is
        server.createContext("/api/v1/sdk/installs") { ex ->
            StandInServer.reply(ex, "", if (ex.requestHeaders.containsKey("Client-Device-Info")) 200 else 400)
        }
    }
}
