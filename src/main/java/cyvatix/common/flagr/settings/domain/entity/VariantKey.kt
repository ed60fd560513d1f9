/*
 * Wraps a variant key string, taking equality, hash and text from that string alone.
 */
package cyvatix.common.flagr.settings.domain.entity

class VariantKey(val value: String) {

    override fun equals(other: Any?): Boolean =
        other is VariantKey && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "VariantKey(value=$value)"
}
