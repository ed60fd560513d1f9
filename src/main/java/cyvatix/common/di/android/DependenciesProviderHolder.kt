@file:JvmName("DependenciesProviderHolder")

package cyvatix.common.di.android

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The nearest [HasComponentDependencies] of this fragment, as [dependenciesProviderHolder] finds it.
 */
fun Fragment.getDependenciesProviderHolder(): HasComponentDependencies = dependenciesProviderHolder

/**
 * The nearest [HasComponentDependencies] of this view, as [dependenciesProviderHolder] finds it.
 */
fun View.getDependenciesProviderHolder(): HasComponentDependencies = dependenciesProviderHolder

/**
 * The nearest [HasComponentDependencies] of [view].
 */
@JvmName("findDependenciesProviderHolder")
fun getDependenciesProviderHolder(view: View): HasComponentDependencies = view.dependenciesProviderHolder
