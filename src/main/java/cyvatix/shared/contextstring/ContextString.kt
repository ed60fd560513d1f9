/*
 * Holds five optional text variants, at least one required, and resolves where with default as
 * fallback.
 */
package cyvatix.shared.contextstring

data class ContextString(
    val default: String?,
    val from: String?,
    val lookAt: String?,
    val to: String?,
    val where: String?,
) {
    init {
        require(value = !(default == null &&
            from == null &&
            lookAt == null &&
            to == null &&
            where == null)
        ) { "At least one of the fields must be not null" }
    }

    /**
     * Throws when both where and default are null, even if another field is set.
     */
    fun whereOrDefault(): String = where
        ?: default
        ?: throw IllegalArgumentException("Required value was null.")
}
