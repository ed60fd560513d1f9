/*
 * Value type for an informer message that compares and hashes by all four fields.
 */
package cyvatix.flights.search.informer.domain.entity

class InformerMessage(
    val title: String?,
    val content: String?,
    val url: String?,
    val variantKey: String,
) {

    override fun toString(): String =
        "InformerMessage(title=$title, content=$content, url=$url, variantKey=$variantKey)"

    /**
     * Equal when all four fields match, with null matching null.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is InformerMessage -> {
            title == other.title &&
                content == other.content &&
                url == other.url &&
                variantKey == other.variantKey
        }
        else -> false
    }

    /**
     * Combines the fields with multiplier 31 and uses 0 for null fields, so equal messages always
     * hash alike.
     */
    override fun hashCode(): Int =
        (31 * (31 * (31 * (title?.hashCode() ?: 0) + (content?.hashCode() ?: 0)) + (url?.hashCode() ?: 0)) + variantKey.hashCode())
}
