/*
 * Binds the email-accuracy layout to its view model: each user input on the screen becomes an
 * EmailAccuracyViewAction sent to handleAction, and the fragment keeps no screen state of its own.
 * The viewModels delegate is lazy, so the view model is first built when the initial ScreenShowed
 * action or a click touches it. onViewCreated sets the toolbar title, links content scrolling to
 * the app bar, wires the click handlers and sends ScreenShowed once per fresh creation.
 */
package cyvatix.profile.findticket.ui.emailaccuracy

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
import com.tencent.mm.opensdk.channel.a.getStepTitle
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

internal class EmailAccuracyFragment : Fragment(R.layout.fragment_email_accuracy) {

    /**
     * The factory lambda runs only on the first access to viewModel. The first dependency that is
     * a ViewModelFactoryDependency is used. If the holder has none, the fragment fails with
     * IllegalStateException, and the message names the holder.
     */
    private val viewModel: EmailAccuracyViewModel by viewModels {
        // Looks up the view model factory among the dependencies provided by the host
        val dependenciesProviderHolder = getDependenciesProviderHolder()
        val dependency = dependenciesProviderHolder.dependencies
            .firstOrNull { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException(
                "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
            )
        dependency.factory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<AsToolbar>(CoreR.id.toolbar)
        // The title comes from getStepTitle with index 1.
        toolbar.setToolbarTitle(getStepTitle(requireContext(), 1))

        val scrollView = requireView().findViewById<NestedScrollView>(R.id.contentScrollView)
        val appBar = requireView().findViewById<AppBar>(CoreR.id.appBar)
        // The app bar and toolbar are handed to AppBarScrollViewListener, which receives every
        // scroll change of the content view.
        scrollView.setOnScrollChangeListener(AppBarScrollViewListener(appBar, toolbar, true))

        // Back from the toolbar uses a plain listener. The close and answer buttons instead go
        // through MonkeySafeClickListener and act only in onSafeClick.
        toolbar.setNavigationOnClickListener {
            viewModel.handleAction(EmailAccuracyViewAction.BackClicked)
        }
        requireView().findViewById<ImageView>(CoreR.id.closeButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(EmailAccuracyViewAction.CloseClicked)
                }
            }
        )
        // The three answer buttons map one to one onto CorrectEmailClicked, WrongEmailClicked and
        // NotSureClicked. The view model decides what each one logs and opens.
        requireView().findViewById<MaterialButton>(R.id.correctEmailButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(EmailAccuracyViewAction.CorrectEmailClicked)
                }
            }
        )
        requireView().findViewById<MaterialButton>(R.id.wrongEmailButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(EmailAccuracyViewAction.WrongEmailClicked)
                }
            }
        )
        requireView().findViewById<MaterialButton>(R.id.notSureButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(EmailAccuracyViewAction.NotSureClicked)
                }
            }
        )

        // ScreenShowed is sent only when there is no saved state. After a recreation such as a
        // rotation, the surviving view model therefore does not reset the log or track Showed a
        // second time.
        if (savedInstanceState == null) {
            viewModel.handleAction(EmailAccuracyViewAction.ScreenShowed)
        }
    }
}
