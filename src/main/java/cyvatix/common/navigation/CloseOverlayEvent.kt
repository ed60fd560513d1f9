/*
 * Navigation event carrying the closed fragment's class and an optional comeback class, null by
 * default.
 */
package cyvatix.common.navigation

data class CloseOverlayEvent(val closedFragment: Class<*>?, val comebackFragment: Class<*>? = null) : NavigationEvent()
