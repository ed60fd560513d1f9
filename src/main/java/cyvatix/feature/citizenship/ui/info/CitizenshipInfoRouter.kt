package cyvatix.feature.citizenship.ui.info

/**
 * Navigation of the citizenship info screen.
 */
interface CitizenshipInfoRouter {

    fun back()

    fun openCitizenshipSelector()
}
