package cyvatix.common.di.android

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Performs search for HasComponentDependencies in four steps:
 *
 * 1. Walking the view tree.
 * 2. Looking for a hosting fragment.
 * 3. Looking at the view's context.
 * 4. Looking at the application context.
 */
val View.dependenciesProviderHolder: HasComponentDependencies
    get() = sequence {
        // The search starts at the parent, so the view itself is never checked and the nearest
        // ancestor wins. If none matches, findFragment throws when the view has no hosting
        // fragment, which counts as not found. A hosting fragment that is not a holder continues
        // with its own fragment-tree search.
        var parent = parent
        while (parent != null) {
            yield(parent)
            parent = parent.parent
        }
    }
        .filterIsInstance<HasComponentDependencies>()
        .firstOrNull()
        ?: runCatching { FragmentManager.findFragment<Fragment>(this) }
            .getOrNull()
            ?.let { it as? HasComponentDependencies ?: it.dependenciesProviderHolder }
        ?: context as? HasComponentDependencies
        ?: context.applicationContext as? HasComponentDependencies
        ?: error("Can not find suitable dagger provider for $this")

/**
 * Performs search for HasComponentDependencies in three steps:
 *
 * 1. Walking the fragment tree.
 * 2. Looking at a hosting activity.
 * 3. Looking at a hosting application.
 */
val Fragment.dependenciesProviderHolder: HasComponentDependencies
    get() = sequence {
        // The fragment itself is skipped; the closest ancestor holder wins.
        var parent = parentFragment
        while (parent != null) {
            yield(parent)
            parent = parent.parentFragment
        }
    }
        .filterIsInstance<HasComponentDependencies>()
        .firstOrNull()
        ?: activity as? HasComponentDependencies
        ?: activity?.application as? HasComponentDependencies
        ?: error("Can not find suitable dagger provider for $this")
