package ru.cyvatix.core.debug

import com.google.gson.annotations.SerializedName

/**
 * How one gate answered a search: its tickets, how many of them were good, its response time in
 * milliseconds and its error, if any. Shown on the developer search statistics screen.
 */
class GateDebugInfo(
    val id: String = "",
    var label: String = "",
    @SerializedName("tickets_count")
    val ticketsCount: Int = 0,
    @SerializedName("good_tickets_count")
    val goodTicketsCount: Int = 0,
    val duration: Long = 0,
    val error: Error? = null,
) {
    class Error(
        val code: Int = 0,
        @SerializedName("error_text")
        val errorText: String = "",
    )
}
