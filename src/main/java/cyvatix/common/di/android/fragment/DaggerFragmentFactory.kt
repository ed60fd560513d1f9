/*
 * Creates fragments from Dagger providers keyed by fragment class: its own map wins, then the
 * added factories in insertion order, then the default reflective FragmentFactory instantiation.
 */
package cyvatix.common.di.android.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

class DaggerFragmentFactory(
    providersMap: Map<Class<out Fragment>, Provider<Fragment>>
) : FragmentFactory() {
    /**
     * Keyed by Class.name because instantiate receives only the class name string.
     */
    private val providersByClassName = providersMap.mapKeys { (clazz) -> clazz.name }

    /**
     * LinkedHashSet keeps lookup in insertion order and ignores the same factory instance added
     * twice.
     */
    private val factories = LinkedHashSet<DaggerFragmentFactory>()

    /** Lets a feature's factory create its fragments here too (sheets open on the activity's manager). */
    fun addFactory(factory: DaggerFragmentFactory) {
        factories += factory
    }

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return providersByClassName[className]?.get()
            ?: instantiateFromFactories(className)
            ?: super.instantiate(classLoader, className)
    }

    /**
     * Only each added factory's own map is checked, not factories that were added to it in turn.
     */
    private fun instantiateFromFactories(className: String): Fragment? {
        return factories.asSequence()
            .mapNotNull { it.providersByClassName[className]?.get() }
            .firstOrNull()
    }
}
