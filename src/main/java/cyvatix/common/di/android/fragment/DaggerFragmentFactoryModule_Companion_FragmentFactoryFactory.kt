/*
 * Dagger-style factory whose get reads the current provider map and builds a new FragmentFactory
 * through the module's companion method on every call, with no caching.
 */
package cyvatix.common.di.android.fragment

import androidx.fragment.app.Fragment
import dagger.internal.Factory
import javax.inject.Provider

class DaggerFragmentFactoryModule_Companion_FragmentFactoryFactory(
    val providersProvider: Provider<Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>>
) : Factory<Any> {

    override fun get(): Any {
        return DaggerFragmentFactoryModule.fragmentFactory(providersProvider.get())
    }
}
