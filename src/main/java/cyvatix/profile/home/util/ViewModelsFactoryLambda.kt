/*
 * Lazily supplies a ViewModelProvider.Factory for a view, preferring a caller-given producer over
 * the hosting fragment's default factory.
 */
package cyvatix.profile.home.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelsFactoryLambda(
  private val view: View,
  private val factoryProducer: (() -> ViewModelProvider.Factory?)?,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

  override fun invoke(): ViewModelProvider.Factory {
    // The fragment is found only when the producer is null or returns null, so the view must be
    // attached.
    return factoryProducer?.invoke() ?: view.findFragment<Fragment>().defaultViewModelProviderFactory
  }
}
