/*
 * Declares what the find-ticket feature's dependency component exposes: one general
 * ViewModelProvider.Factory, three screen-specific ViewModel factories and a NavigationHolder,
 * which implementations must supply and callers read from the component.
 */
package cyvatix.profile.findticket.di

import androidx.lifecycle.ViewModelProvider
import cyvatix.profile.common.navigation.NavigationHolder
import cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailViewModel
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewModel
import cyvatix.profile.findticket.ui.instruction.InstructionViewModel

interface FindTicketFeatureComponent {
    val viewModelFactory: ViewModelProvider.Factory
    val checkSuggestedEmailViewModelFactory: CheckSuggestedEmailViewModel.Factory
    val chooseSellerViewModelFactory: ChooseSellerViewModel.Factory
    val instructionViewModelFactory: InstructionViewModel.Factory
    val navControllerHolder: NavigationHolder
}
