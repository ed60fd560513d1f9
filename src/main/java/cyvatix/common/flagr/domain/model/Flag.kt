/*
 * Flag identified by key, with extra parameters that default to an empty map.
 */
package cyvatix.common.flagr.domain.model

data class Flag(
    val key: String,
    val additionalParams: Map<String, Any> = emptyMap(),
)
