package cyvatix.explore.common.domain.model

/**
 * Which screen loaded the min prices, sent as the "Type" of the prices load event.
 */
enum class PricesLoadType(val value: String) {
    PRICECHART("pricechart")
}
