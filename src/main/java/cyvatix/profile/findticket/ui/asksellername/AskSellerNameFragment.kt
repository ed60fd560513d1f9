/*
 * Hosts a screen whose toolbar, close-button and three choice-button taps become
 * AskSellerNameViewAction values passed to AskSellerNameViewModel.handleAction, which decides
 * tracking and navigation. The view model is built lazily from a factory found among the host's
 * dependencies. Its state stream is rendered on the main thread for as long as the view lives. The
 * screen-shown action is sent only on a fresh start, not when restoring saved state.
 */
package cyvatix.profile.findticket.ui.asksellername

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.common.ui.widget.toolbar.AppBar
import cyvatix.common.ui.widget.toolbar.AppBarScrollViewListener
import cyvatix.common.ui.widget.toolbar.AsToolbar
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency

import com.google.android.material.button.MaterialButton
import com.tencent.mm.opensdk.channel.a.getStepTitle

import io.reactivex.android.schedulers.AndroidSchedulers

import ru.bruimafia.officialtickets.R

class AskSellerNameFragment : Fragment(R.layout.fragment_ask_seller_name) {

    /**
     * Lazy: the lambda runs on the first access of viewModel, here in onViewCreated. It takes the
     * first registered ViewModelFactoryDependency and throws IllegalStateException naming the
     * holder if none is present, so the host must register one before this view is created.
     */
    val viewModel: AskSellerNameViewModel by viewModels {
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

        // render touches views, so observeOn moves it to the main thread. The view model's relay
        // replays its latest state, so render runs as soon as this subscribes. The subscription is
        // tied to viewLifecycleOwner rather than the fragment because the view can be rebuilt
        // while the fragment survives.
        viewModel.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::render)
            .disposeOnDestroy(viewLifecycleOwner)

        view.findViewById<NestedScrollView>(R.id.contentScrollView)
            .setOnScrollChangeListener(
                AppBarScrollViewListener(
                    view.findViewById<AppBar>(ru.cyvatix.core.R.id.appBar),
                    view.findViewById<AsToolbar>(ru.cyvatix.core.R.id.toolbar),
                    true
                )
            )

        view.findViewById<AsToolbar>(ru.cyvatix.core.R.id.toolbar)
            .setNavigationOnClickListener {
                viewModel.handleAction(AskSellerNameViewAction.BackClicked)
            }

        view.findViewById<ImageView>(ru.cyvatix.core.R.id.closeButton)
            .setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        viewModel.handleAction(AskSellerNameViewAction.CloseClicked)
                    }
                }
            )

        view.findViewById<MaterialButton>(R.id.rememberButton)
            .setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        viewModel.handleAction(AskSellerNameViewAction.RememberClicked)
                    }
                }
            )

        view.findViewById<MaterialButton>(R.id.doNotRememberButton)
            .setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        viewModel.handleAction(AskSellerNameViewAction.DoNotRememberClicked)
                    }
                }
            )

        view.findViewById<MaterialButton>(R.id.fromCyvatixButton)
            .setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        viewModel.handleAction(AskSellerNameViewAction.FromCyvatixClicked)
                    }
                }
            )

        // savedInstanceState is null only on a first creation, so a configuration change or
        // process restore does not report the screen as shown a second time.
        if (savedInstanceState == null) {
            viewModel.handleAction(AskSellerNameViewAction.ScreenShowed)
        }
    }

    /**
     * Reads nothing from state, so every emission rebuilds the same UI. Views are looked up again
     * on each call rather than cached.
     */
    private fun render(state: AskSellerViewState) {
        val rootView = requireView()

        rootView.findViewById<AsToolbar>(ru.cyvatix.core.R.id.toolbar)
            .setToolbarTitle(getStepTitle(requireContext(), 2))

        // The app name shown here comes from the string resources, not from the state
        val appName = getString(ru.cyvatix.core.R.string.application_name)
        val fromCyvatixText = getString(ru.cyvatix.core.R.string.support_find_ticket_ask_seller_name_from_cyvatix)
        val descriptionText = getString(ru.cyvatix.core.R.string.support_find_ticket_ask_seller_name_description)

        // format puts appName in place of the template's placeholder; the same name feeds both
        // texts.
        rootView.findViewById<MaterialButton>(R.id.fromCyvatixButton)
            .text = fromCyvatixText.format(appName)

        rootView.findViewById<TextView>(R.id.descriptionTextView).text = descriptionText.format(appName)

        // Both views are set visible on every render, whatever visibility the layout starts them
        // with.
        rootView.findViewById<MaterialButton>(R.id.fromCyvatixButton).isVisible = true
        rootView.findViewById<TextView>(R.id.descriptionTextView).isVisible = true
    }
}
