/*
 * Builds the view model for a CheckSuggestedEmailFragment. It finds a
 * CheckSuggestedEmailViewModelFactoryDependency among the dependencies reachable from that
 * fragment, takes its factory, and passes it the email stored under the "email_arg" argument. It
 * throws if either the dependency or the argument is absent.
 */
package cyvatix.profile.findticket.ui.checksuggestedemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.di.android.getDependenciesProviderHolder

internal class CheckSuggestedEmailViewModelFactory(
    private val fragment: CheckSuggestedEmailFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dependenciesProviderHolder = fragment.getDependenciesProviderHolder()
        // First registered dependency of the required type
        val dependency = dependenciesProviderHolder.dependencies
            .firstOrNull { it is CheckSuggestedEmailViewModelFactoryDependency }
            as? CheckSuggestedEmailViewModelFactoryDependency
            ?: throw IllegalStateException(
                "Dependencies ${CheckSuggestedEmailViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
            )

        val factory = dependency.factory()
        // requireNotNull throws IllegalArgumentException when there are no arguments or no string
        // under this key.
        val email = requireNotNull(fragment.arguments?.getString("email_arg"))

        @Suppress("UNCHECKED_CAST")
        return factory.create(email) as T
    }
}
