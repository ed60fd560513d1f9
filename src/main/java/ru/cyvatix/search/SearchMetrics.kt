package ru.cyvatix.search

/**
 * What identifies a finished search on the server: its id, the request number, the results' sign,
 * the host that ran it and the request's parameters, if kept.
 */
data class SearchMetrics(
    val searchId: String,
    val requestId: Int,
    val sign: String,
    val searchHost: String,
    val requestParams: Map<String, String>?,
)
