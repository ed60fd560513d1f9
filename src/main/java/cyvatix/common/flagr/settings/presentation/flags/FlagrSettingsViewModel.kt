/*
 * Turns screen actions into flag storage changes and publishes a fresh screen state after each
 * change. Add and edit actions only open the editor through the router, and its callback
 * handleFlagEdited does the saving. Remove, clear and save all end with invalidateViewState, which
 * rebuilds the state from getSortedFlagrFlags and pushes it to stateRelay.
 */
package cyvatix.common.flagr.settings.presentation.flags

import androidx.lifecycle.ViewModel
import cyvatix.common.flagr.settings.domain.entity.Flag
import cyvatix.common.flagr.settings.domain.usecase.ClearFlags
import cyvatix.common.flagr.settings.domain.usecase.GetSortedFlagrFlags
import cyvatix.common.flagr.settings.domain.usecase.RemoveFlag
import cyvatix.common.flagr.settings.domain.usecase.UpdateFlag
import cyvatix.common.flagr.settings.presentation.flags.FlagrSettingsAction.AddFlagButtonClicked
import cyvatix.common.flagr.settings.presentation.flags.FlagrSettingsAction.ClearFlagsButtonClicked
import cyvatix.common.flagr.settings.presentation.flags.FlagrSettingsAction.FlagContainerClicked
import cyvatix.common.flagr.settings.presentation.flags.FlagrSettingsAction.RemoveFlagButtonClicked
import com.jakewharton.rxrelay2.BehaviorRelay

class FlagrSettingsViewModel(
    private val getSortedFlagrFlags: GetSortedFlagrFlags,
    private val updateFlag: UpdateFlag,
    private val removeFlag: RemoveFlag,
    private val clearFlags: ClearFlags,
    private val flagrSettingsRouter: FlagrSettingsRouter
) : ViewModel() {

    /**
     * The relay is seeded at construction, so a subscriber gets the current state even before any
     * action has run.
     */
    val stateRelay: BehaviorRelay<FlagrSettingsViewState> = BehaviorRelay.createDefault(createViewState())

    fun handleAction(action: FlagrSettingsAction) {
        when (action) {
            // Both add and edit hand the same callback to the editor.
            AddFlagButtonClicked -> flagrSettingsRouter.openFlagEditor(null, ::handleFlagEdited)
            is RemoveFlagButtonClicked -> {
                removeFlag(action.flag.key)
                invalidateViewState()
            }
            is FlagContainerClicked -> flagrSettingsRouter.openFlagEditor(action.flag, ::handleFlagEdited)
            // After clearing, the rebuilt state has an empty list, so it hides the clear button
            // and shows the placeholder.
            ClearFlagsButtonClicked -> {
                clearFlags.flagsRepository.clear()
                invalidateViewState()
            }
        }
    }

    /**
     * This is the editor's callback. It saves the flag, closes the sheet the router opened, then
     * refreshes the state.
     */
    private fun handleFlagEdited(flag: Flag) {
        updateFlag.flagsRepository.setFlag(flag)
        flagrSettingsRouter.appRouter.closeModalBottomSheet()
        invalidateViewState()
    }

    fun invalidateViewState() {
        stateRelay.accept(createViewState())
    }

    private fun createViewState(): FlagrSettingsViewState {
        // The two booleans come from this list and are always opposites. For example, three flags
        // give a visible clear button and no placeholder.
        val sortedFlags: List<Flag> = getSortedFlagrFlags()

        return FlagrSettingsViewState(
            flags = getSortedFlagrFlags(),
            showClearButton = sortedFlags.isNotEmpty(),
            showPlaceholder = sortedFlags.isEmpty()
        )
    }
}
