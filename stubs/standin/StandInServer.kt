// Stand-in for the app's own servers (flight engine, hotels API, min prices, flagr, assisted booking, session
// recording, profile, subscriptions): one local HTTP server on this machine, which the app's host settings point at.
// Each part of it registers its paths in its own file of this package and computes its answers from the request.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object StandInServer {

    /** The port that the app's host settings name (res/values/strings_app.xml, the hotels URL_API preference). */
    const val PORT = 8765
    const val HOST = "http://localhost:$PORT/"

    private var server: HttpServer? = null

    /** Starts the server once a process; later calls do nothing. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("localhost", PORT), 0).apply {
            executor = Executors.newCachedThreadPool()
            FlightEngine.register(this)
            MobileServices.register(this)
            HotelsStandIn.register(this)
            Flagr.register(this)
            AssistedBooking.register(this)
            Recording.register(this)
            ProfileServer.register(this)
            SubscriptionsServer.register(this)
            start()
        }
    }

    /** A file of the project by its path from the project's root, which the build passes as project.root. */
    @JvmStatic
    fun file(path: String): File = File(System.getProperty("project.root", "."), path)

    /** The query parameters of a request, decoded; a repeated name keeps its last value. */
    @JvmStatic
    fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (name, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    /** Answers with a body of the given type (JSON unless said otherwise). */
    @JvmStatic
    @JvmOverloads
    fun reply(exchange: HttpExchange, body: String, status: Int = 200, type: String = "application/json") {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
