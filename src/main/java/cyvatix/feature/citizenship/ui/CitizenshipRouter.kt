package cyvatix.feature.citizenship.ui

/**
 * Navigation of the citizenship selector.
 */
interface CitizenshipRouter {
    fun back()
}
