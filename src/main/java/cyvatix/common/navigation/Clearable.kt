package cyvatix.common.navigation

/**
 * A container whose navigation history can be dropped.
 */
interface Clearable {
    fun clear()
}
