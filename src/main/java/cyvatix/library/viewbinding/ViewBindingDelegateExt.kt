/*
 * Provides viewBinding property delegates that build a binding with a given factory.
 */
package cyvatix.library.viewbinding

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment

import kotlin.properties.ReadOnlyProperty

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> {
    // The factory receives requireView(), so reading the property while the fragment has no view
    // throws IllegalStateException.
    return viewBindingFragment<Fragment, T> { fragment: Fragment -> viewBindingFactory(fragment.requireView()) }
}

fun <T : ViewBinding> ViewGroup.viewBinding(viewBindingFactory: (View) -> T): ReadOnlyProperty<ViewGroup, T> {
    // The group itself is passed to the factory as the root view.
    return LazyViewBindingProperty<ViewGroup, T> { viewGroup ->
        viewBindingFactory(viewGroup)
    }
}
