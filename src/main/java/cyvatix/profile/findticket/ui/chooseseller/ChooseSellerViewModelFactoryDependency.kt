package cyvatix.profile.findticket.ui.chooseseller

import cyvatix.common.di.android.ComponentDependencies

/**
 * Hands the seller screen the factory that creates its view model for a screen type.
 */
interface ChooseSellerViewModelFactoryDependency : ComponentDependencies {
    fun factory(): ChooseSellerViewModel.Factory
}
