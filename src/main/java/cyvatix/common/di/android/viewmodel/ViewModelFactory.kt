package cyvatix.common.di.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates view models from the providers a DI component binds to their classes. A class with no
 * provider of its own is made by the provider of its nearest bound subclass. The map's values are
 * javax.inject.Providers (the components hand some in as raw Providers).
 */
class ViewModelFactory(
    private val viewModelProviders: Map<Class<out ViewModel>, *>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = viewModelProviders[modelClass]
            ?: viewModelProviders.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        return (provider as Provider<*>).get() as T
    }
}
