/*
 * Navigation event carrying the fragment class of an opened overlay.
 */
package cyvatix.common.navigation

import androidx.fragment.app.Fragment

data class OpenOverlayEvent(val fragment: Class<out Fragment>) : NavigationEvent()
