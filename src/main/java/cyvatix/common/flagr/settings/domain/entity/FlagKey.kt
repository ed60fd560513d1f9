/*
 * Wraps a flag key string, taking equality, hash and text from that string alone.
 */
package cyvatix.common.flagr.settings.domain.entity

class FlagKey(val value: String) {

    override fun equals(other: Any?): Boolean =
        other is FlagKey && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "FlagKey(value=$value)"
}
