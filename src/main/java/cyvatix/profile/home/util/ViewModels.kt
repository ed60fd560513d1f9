package cyvatix.profile.home.util

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * A view model of the fragment that holds this view, created on first access. The fragment is
 * looked up then, so the view must be attached inside a fragment by that time.
 */
inline fun <reified VM : ViewModel> View.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory?)? = null
): Lazy<VM> = ViewModelLazy(VM::class, ViewModelsStoreLambda(this), ViewModelsFactoryLambda(this, factoryProducer))
