/*
 * Shows the rate-app prompt. The title is filled from view-model state, and taps on the like area
 * and the dislike button become actions for the view model, which is built from the factory given
 * to the constructor.
 */
package cyvatix.profile.home.other.rateapp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.disposeOnDestroy
import kotlinx.android.synthetic.main.fragment_rate_app_dialog.*
import ru.bruimafia.officialtickets.R

class RateAppDialogFragment(viewModelFactory: ViewModelProvider.Factory) :
  Fragment(R.layout.fragment_rate_app_dialog) {

  private val viewModel: RateAppDialogViewModel by viewModels {
    viewModelFactory
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The subscription is tied to viewLifecycleOwner rather than to the fragment, so it lasts only
    // as long as this view and each recreated view subscribes again.
    viewModel.stateObservable
      .subscribe(::bind)
      .disposeOnDestroy(viewLifecycleOwner)

    likeLayout.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        viewModel.handleAction(LikeClicked)
      }
    })
    dislikeButton.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        viewModel.handleAction(DislikeClicked)
      }
    })
  }

  private fun bind(state: RateAppDialogViewState) {
    titleTextView.text = getString(ru.cyvatix.core.R.string.app_rate_title, state.appName)
  }
}
