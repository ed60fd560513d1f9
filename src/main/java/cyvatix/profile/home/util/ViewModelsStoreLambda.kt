/*
 * Lazily supplies the ViewModelStore of the fragment that hosts the given view.
 */
package cyvatix.profile.home.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelsStoreLambda(
  private val view: View,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

  /**
   * Looked up on each invoke, so the view must already belong to a fragment.
   */
  override fun invoke(): ViewModelStore = view.findFragment<Fragment>().viewModelStore
}
