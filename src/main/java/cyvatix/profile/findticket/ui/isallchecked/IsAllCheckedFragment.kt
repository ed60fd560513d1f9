/*
 * Shows a screen with a toolbar, a scrolling content area, a sample ticket image and two buttons.
 * Each user gesture is forwarded unchanged to the view model as an IsAllCheckedViewAction, so the
 * fragment does no handling of its own. The view model is built lazily from a factory taken from
 * the dependency provider holder. ScreenShowed is sent only when the screen is first created.
 */
package cyvatix.profile.findticket.ui.isallchecked

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.widget.toolbar.AppBar
import cyvatix.common.ui.widget.toolbar.AppBarScrollViewListener
import cyvatix.common.ui.widget.toolbar.AsToolbar
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import com.google.android.material.button.MaterialButton
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class IsAllCheckedFragment :
    Fragment(R.layout.fragment_is_all_checked) {

    /**
     * The factory lambda runs only when the view model is first created. If no
     * ViewModelFactoryDependency is registered, that first access throws IllegalStateException.
     */
    private val viewModel: IsAllCheckedViewModel by viewModels {
        val holder = getDependenciesProviderHolder()
        // Take the first registered dependency that can provide the view model factory
        val dependency = holder.dependencies.find { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException(
                "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $holder"
            )
        dependency.factory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close arrow sends CloseClicked. The safe call skips this wiring when no view with
        // the toolbar id is found.
        requireView().findViewById<AsToolbar>(CoreR.id.toolbar)?.setNavigationOnClickListener {
            viewModel.handleAction(IsAllCheckedViewAction.CloseClicked)
        }

        val scrollView = requireView().findViewById<NestedScrollView>(R.id.contentScrollView)
        val appBar = requireView().findViewById<AppBar>(CoreR.id.appBar)
        val toolbar = requireView().findViewById<AsToolbar>(CoreR.id.toolbar)
        // Scroll changes of the content are passed to a listener that holds the app bar and the
        // toolbar.
        scrollView.setOnScrollChangeListener(
            AppBarScrollViewListener(appBar, toolbar, false)
        )

        // This view and the two buttons below each send one fixed action, with no data from the
        // clicked view.
        requireView().findViewById<ImageView>(R.id.ticketSampleImageView).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(IsAllCheckedViewAction.ItineraryReceiptClicked)
                }
            })

        requireView().findViewById<MaterialButton>(R.id.gotNothingButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(IsAllCheckedViewAction.GotNothingClicked)
                }
            })

        requireView().findViewById<MaterialButton>(R.id.wrongEmailButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(IsAllCheckedViewAction.WrongEmailClicked)
                }
            })

        // The saved state is null only on first creation, so recreating the view from saved state
        // does not send ScreenShowed again.
        if (savedInstanceState == null) {
            viewModel.handleAction(IsAllCheckedViewAction.ScreenShowed)
        }
    }
}
