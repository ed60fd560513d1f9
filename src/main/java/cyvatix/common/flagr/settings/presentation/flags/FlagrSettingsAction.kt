/*
 * The events the flag settings screen sends to FlagrSettingsViewModel.handleAction. The remove and
 * container-click events carry the flag they concern.
 */
package cyvatix.common.flagr.settings.presentation.flags

import cyvatix.common.flagr.settings.domain.entity.Flag

sealed class FlagrSettingsAction {
    object AddFlagButtonClicked : FlagrSettingsAction()
    data class RemoveFlagButtonClicked(val flag: Flag) : FlagrSettingsAction()
    data class FlagContainerClicked(val flag: Flag) : FlagrSettingsAction()
    object ClearFlagsButtonClicked : FlagrSettingsAction()
}
