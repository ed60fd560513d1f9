/*
 * Holds a gate's purchase response and turns it into a final link. Callers add query parameters
 * with addParams. generateBuyUrl then merges them into url, replacing existing values or appending
 * new ones, and returns the result only when method is get. url is rewritten in place either way.
 */
package cyvatix.flights.booking.api.model

import com.squareup.moshi.Json
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.regex.Pattern

data class BuyData(

        @Json(name = "click_id")
        val clickId: Long = 0,

        @Json(name = "gate_id")
        val gateId: String? = null,

        val method: String? = null,

        var url: String? = null,

        val error: String? = null
) {

    private companion object {
        @Deprecated("")
        private const val GET = "get"
    }

    /**
     * Collects the parameters that rebuildUrl merges. Keys added again overwrite earlier values.
     */
    private var params: MutableMap<String, String>? = mutableMapOf()

    private fun encode(value: String?): String? {
        var encodedValue = value
        // If encoding throws, the raw value is returned unchanged.
        try {
            encodedValue = URLEncoder.encode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
        }

        return encodedValue
    }

    private fun rebuildUrl(): String? {
        params?.let { paramsMap ->
            for (key in paramsMap.keys) {
                var encodedValue: String? = encode(paramsMap[key] ?: "")
                // The lookbehind matches only a whole key after ? or &. For example, with key b,
                // "host/p?a=1&b=2" becomes "host/p?a=1&b=9", while "host/p" gains "?b=9".
                val pattern = "(?<=[?&])$key=[^&]+"
                val p = Pattern.compile(pattern)
                val m = p.matcher(url)
                when {
                    m.find() -> {
                        url = url?.replace(pattern.toRegex(), "$key=$encodedValue")
                    }
                    else -> {
                        var separator = "?"
                        val matchesSubstring = url?.contains("?")
                        if (matchesSubstring != null && matchesSubstring) {
                            // Once the first parameter is appended, later keys join with &.
                            separator = "&"
                        }
                        url = url + "$separator$key=$encodedValue"
                    }
                }
            }
        }

        return url
    }

    fun addParams(params: Map<String, String>) {
        this.params?.putAll(params)
    }

    fun generateBuyUrl(): String? {
        val finishedUrl = rebuildUrl()
        // The comparison ignores case, and a null method yields null.
        return if (method.equals(GET, true)) {
            finishedUrl
        } else {
            null
        }
    }
}
