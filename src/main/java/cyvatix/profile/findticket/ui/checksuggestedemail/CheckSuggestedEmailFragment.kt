/*
 * Builds a screen that shows one email address and asks the user whether it is correct. Every tap
 * becomes a CheckSuggestedEmailViewAction passed to a view model, which is created through
 * CheckSuggestedEmailViewModelFactory. Data goes one way: the view model's state stream drives
 * render, and the views only send actions back through handleAction. All listeners and the state
 * subscription are set up in onViewCreated, and the subscription is tied to viewLifecycleOwner.
 */
package cyvatix.profile.findticket.ui.checksuggestedemail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.common.ui.widget.toolbar.AppBar
import cyvatix.common.ui.widget.toolbar.AppBarScrollViewListener
import cyvatix.common.ui.widget.toolbar.AsToolbar
import com.google.android.material.button.MaterialButton
import com.tencent.mm.opensdk.channel.a.getStepTitle

class CheckSuggestedEmailFragment :
    Fragment(ru.bruimafia.officialtickets.R.layout.fragment_check_suggested_email) {

    /**
     * Created lazily on first access by the factory, which reads the email argument from this
     * fragment. Being scoped to the fragment, it is kept across view recreation such as rotation.
     */
    val viewModel: CheckSuggestedEmailViewModel by viewModels {
        CheckSuggestedEmailViewModelFactory(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = requireView()
        root.findViewById<AsToolbar>(ru.cyvatix.core.R.id.toolbar)
            .setToolbarTitle(getStepTitle(requireContext(), 1))

        // Scroll events of the content are forwarded to AppBarScrollViewListener along with the
        // app bar and toolbar it works on.
        root.findViewById<NestedScrollView>(ru.bruimafia.officialtickets.R.id.contentScrollView)
            .setOnScrollChangeListener(
                AppBarScrollViewListener(
                    root.findViewById<AppBar>(ru.cyvatix.core.R.id.appBar),
                    root.findViewById<AsToolbar>(ru.cyvatix.core.R.id.toolbar),
                    true
                )
            )

        // Back navigation is not performed here; BackClicked is sent, and the view model decides
        // what follows.
        root.findViewById<AsToolbar?>(ru.cyvatix.core.R.id.toolbar)?.setNavigationOnClickListener {
            viewModel.handleAction(CheckSuggestedEmailViewAction.BackClicked)
        }

        // Each tap handler below only sends an action, so all screen logic stays in the view model
        // and can be changed there.
        root.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.emailTextView).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(CheckSuggestedEmailViewAction.EmailClicked)
                }
            }
        )
        root.findViewById<ImageView>(ru.cyvatix.core.R.id.closeButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(CheckSuggestedEmailViewAction.CloseClicked)
                }
            }
        )

        root.findViewById<MaterialButton>(ru.bruimafia.officialtickets.R.id.positiveButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(CheckSuggestedEmailViewAction.CorrectEmailClicked)
                }
            }
        )
        root.findViewById<MaterialButton>(ru.bruimafia.officialtickets.R.id.negativeButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(CheckSuggestedEmailViewAction.IncorrectEmailClicked)
                }
            }
        )

        // Each state emission re-renders, and the subscription is bound to the view's lifecycle
        // rather than the fragment's.
        viewModel.state
            .subscribe(::render)
            .disposeOnDestroy(viewLifecycleOwner)

        // ScreenShowed is sent only when there is no saved state, so a recreated view, for example
        // after rotation, does not report the screen as shown a second time.
        if (savedInstanceState == null) {
            viewModel.handleAction(CheckSuggestedEmailViewAction.ScreenShowed)
        }
    }

    /**
     * Writes only the email and looks the text view up again on each call; requireView throws if
     * the fragment has no view at that moment.
     */
    private fun render(state: CheckSuggestedEmailViewState) {
        requireView().findViewById<TextView>(ru.bruimafia.officialtickets.R.id.emailTextView).text =
            state.email
    }
}
