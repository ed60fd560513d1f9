/*
 * Open so OpenPersistentBottomSheetEvent can extend it; carries the shown fragment's class.
 */
package cyvatix.common.navigation

import androidx.fragment.app.Fragment

open class OpenBottomSheetEvent(open val fragment: Class<out Fragment>) : NavigationEvent()
