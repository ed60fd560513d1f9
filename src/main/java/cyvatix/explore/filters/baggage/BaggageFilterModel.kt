/*
 * Baggage filter models; the only variant holds a checked flag.
 */
package cyvatix.explore.filters.baggage

sealed class BaggageFilterModel {
    data class BaggageOnlyFilterModel(val checked: Boolean) : BaggageFilterModel()
}
