package cyvatix.common.badge.domain.model

/**
 * A badge counter of a tab; [id] is its storage key.
 */
enum class CounterType(val id: String) {
    TRIPS("trips_counter"),
    HOTELS("hotels_counter")
}
