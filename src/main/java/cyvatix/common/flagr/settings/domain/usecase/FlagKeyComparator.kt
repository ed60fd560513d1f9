/*
 * Orders flags by the natural string order of their key values, ignoring variant and attachment.
 */
package cyvatix.common.flagr.settings.domain.usecase

import cyvatix.common.flagr.settings.domain.entity.Flag

class FlagKeyComparator : Comparator<Flag> {

    override fun compare(o1: Flag, o2: Flag): Int =
        compareValues(o1.key.value, o2.key.value)
}
