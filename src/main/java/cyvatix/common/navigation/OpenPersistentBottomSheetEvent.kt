/*
 * Emitted by PersistentBottomSheetNavigation.open with the opened sheet fragment's class.
 */
package cyvatix.common.navigation

import androidx.fragment.app.Fragment

data class OpenPersistentBottomSheetEvent(
    override val fragment: Class<out Fragment>
) : OpenBottomSheetEvent(fragment)
