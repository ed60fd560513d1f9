package cyvatix.common.currencies

/**
 * Information about a currency.
 */
public data class Currency(
    val code: String?,
    val name: String,
    val symbol: String,
    val alternativeSymbol: String
)
