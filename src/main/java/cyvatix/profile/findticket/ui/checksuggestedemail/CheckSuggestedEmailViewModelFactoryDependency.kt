package cyvatix.profile.findticket.ui.checksuggestedemail

import cyvatix.common.di.android.ComponentDependencies

/**
 * Hands the suggested e-mail screen the factory that creates its view model for an e-mail.
 */
interface CheckSuggestedEmailViewModelFactoryDependency : ComponentDependencies {
    fun factory(): CheckSuggestedEmailViewModel.Factory
}
