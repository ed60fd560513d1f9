/*
 * Holds one flag as a key, a chosen variant key and a string attachment map, with value equality
 * over all three.
 */
package cyvatix.common.flagr.settings.domain.entity

class Flag(
    val key: FlagKey,
    val variantKey: VariantKey,
    val attachment: Map<String, String>
) {

    override fun equals(other: Any?): Boolean =
        this === other || (other is Flag &&
            other.key == key &&
            other.variantKey == variantKey &&
            other.attachment == attachment)

    /**
     * Combines the three field hashes with multiplier 31, so flags equal under equals always get
     * the same hash.
     */
    override fun hashCode(): Int =
        (key.hashCode() * 31 + variantKey.hashCode()) * 31 + attachment.hashCode()

    override fun toString(): String =
        "Flag(key=$key, variantKey=$variantKey, attachment=$attachment)"
}
