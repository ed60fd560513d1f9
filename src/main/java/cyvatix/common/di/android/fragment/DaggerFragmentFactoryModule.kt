/*
 * Dagger module binding FragmentFactory to a DaggerFragmentFactory built from the multibound map
 * of fragment providers; the provider method sits in the companion because the module is an
 * interface.
 */
package cyvatix.common.di.android.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
interface DaggerFragmentFactoryModule {

    companion object {
        @Provides
        fun fragmentFactory(
            providers: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>,
        ): FragmentFactory = DaggerFragmentFactory(providers)
    }
}
