/*
 * Snapshot of the flag settings screen that the view model publishes on its stateRelay.
 */
package cyvatix.common.flagr.settings.presentation.flags

import cyvatix.common.flagr.settings.domain.entity.Flag

data class FlagrSettingsViewState(
    val flags: List<Flag>,
    val showClearButton: Boolean,
    val showPlaceholder: Boolean
)
