package app.sdk.core.consistency

/**
 * One key of a stored JSON block. A nullable key may be missing, since a null value is left out
 * of the JSON.
 */
data class ConsistencyItem(val key: String, val nullable: Boolean)
