package cyvatix.profile.findticket.ui.instruction

import cyvatix.common.di.android.ComponentDependencies

/**
 * Hands the instruction screen the factory that creates its view model for an instruction.
 */
interface InstructionViewModelFactoryDependency : ComponentDependencies {
    fun factory(): InstructionViewModel.Factory
}
