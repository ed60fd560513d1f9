/*
 * Opens the flag editor as a modal bottom sheet, giving it a starting flag and a callback that
 * receives the edited result.
 */
package cyvatix.common.flagr.settings.presentation.flags

import cyvatix.common.flagr.settings.domain.entity.Flag
import cyvatix.common.flagr.settings.ui.FlagEditorFragment
import cyvatix.common.navigation.AppRouter

class FlagrSettingsRouter(
    val appRouter: AppRouter
) {

    fun openFlagEditor(initialFlag: Flag?, onFlagEdited: (flag: Flag) -> Unit) {
        val fragment = FlagEditorFragment()
        // The add action passes null here, and a container click passes the clicked flag.
        fragment.initialFlag = initialFlag
        fragment.onFlagEdited = onFlagEdited

        appRouter.openModalBottomSheet(fragment)
    }
}
