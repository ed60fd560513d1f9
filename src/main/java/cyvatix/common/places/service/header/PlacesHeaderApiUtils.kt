package cyvatix.common.places.service.header

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Response

/**
 * Reads when a list was last changed on the server, and the server's time, from a response's
 * headers.
 */
object PlacesHeaderApiUtils {

    /**
     * Both headers are read with [datePattern] first, then as HTTP dates. An unreadable
     * Last-Modified counts as 0, so nothing is taken as newer; an unreadable Date gives the time
     * the response arrived.
     */
    @JvmStatic
    fun getHeaderData(response: Response<*>, datePattern: String): PlacesInfoHeaderData {
        val lastModified = parseDate(response, "Last-Modified", datePattern)?.time ?: 0L
        val serverTime = parseDate(response, "Date", datePattern)?.time
            ?: response.raw().receivedResponseAtMillis
        return PlacesInfoHeaderData(lastModified, serverTime)
    }

    private fun parseDate(response: Response<*>, name: String, datePattern: String): Date? {
        val value = response.headers()[name] ?: return null
        return try {
            SimpleDateFormat(datePattern, Locale.US).parse(value)
        } catch (e: ParseException) {
            response.headers().getDate(name)
        }
    }
}
