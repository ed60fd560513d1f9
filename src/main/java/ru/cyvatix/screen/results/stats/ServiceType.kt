package ru.cyvatix.screen.results.stats

/**
 * The screen a results statistics event comes from, sent as its [tag].
 */
enum class ServiceType(val tag: String) {
    /** The search results page. */
    SERP("serp")
}
