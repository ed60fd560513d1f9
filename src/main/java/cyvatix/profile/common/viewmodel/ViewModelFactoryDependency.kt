package cyvatix.profile.common.viewmodel

import androidx.lifecycle.ViewModelProvider
import cyvatix.common.di.android.ComponentDependencies

/**
 * Hands the nested profile views the view model factory of the feature component that hosts
 * them.
 */
interface ViewModelFactoryDependency : ComponentDependencies {
    fun factory(): ViewModelProvider.Factory
}
