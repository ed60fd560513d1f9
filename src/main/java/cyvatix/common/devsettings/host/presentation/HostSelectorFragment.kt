/*
 * A fragment that lets the user pick a host for one service. Its arguments and the dependencies
 * registered with the holder feed initSnapshot, which builds the component, and the presenter
 * comes from that component. Taps in the adapter are pushed into a relay that the presenter reads
 * through actions(). The presenter sends state back through bindState, which sets the toolbar
 * subtitle and the option list.
 */
package cyvatix.common.devsettings.host.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cyvatix.common.devsettings.host.api.HostSelectorDependencies
import cyvatix.common.devsettings.host.di.DaggerHostSelectorComponent
import cyvatix.common.devsettings.host.di.HostSelectorComponent
import cyvatix.common.devsettings.host.presentation.adapter.HostsOptionsAdapter
import cyvatix.common.devsettings.host.presentation.model.ApiHostViewState
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.di.android.snapshot.HasSnapshot
import cyvatix.common.di.android.snapshot.provideSnapshot
import cyvatix.common.mvp.view.MvpFragment
import cyvatix.common.ui.util.hideKeyboard

import com.google.android.gms.internal.ads.FragmentArguments
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import kotlinx.android.synthetic.main.fragment_host_selector.*

import ru.bruimafia.officialtickets.R

internal class HostSelectorFragment : MvpFragment<HostSelectorView, HostSelectorPresenter>(), HostSelectorView,
    HasSnapshot<HostSelectorComponent> {

    private val selectorArgs: HostSelectorArgs by FragmentArguments.argument(this)

    private val component: HostSelectorComponent by provideSnapshot()

    /**
     * A PublishRelay keeps no past values, so an action sent before the presenter subscribes is
     * lost.
     */
    private val actionRelay = PublishRelay.create<HostSelectorView.Action>()

    /**
     * The adapter lives as long as the fragment, not the view, and onViewCreated attaches it to
     * each newly inflated recycler view.
     */
    private val adapter = HostsOptionsAdapter(actionRelay::accept)

    override fun createPresenter(): HostSelectorPresenter {
        return component.presenter()
    }

    override fun actions(): Observable<HostSelectorView.Action> {
        return actionRelay
    }

    override fun bindState(state: ApiHostViewState) {
        toolbar.setToolbarSubtitle(state.serviceName)

        adapter.differ.submitList(state.options)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_host_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the keyboard of the focused view before going back, so it does not stay open over
        // the previous screen.
        toolbar.setNavigationOnClickListener {
            activity?.currentFocus?.hideKeyboard()
            activity?.onBackPressed()
        }
        recyclerView.adapter = adapter
    }

    override fun initSnapshot(): HostSelectorComponent {
        val args = selectorArgs
        val dependenciesProviderHolder = getDependenciesProviderHolder()
        // The first registered dependencies are used for this screen
        val dependencies = dependenciesProviderHolder.dependencies.firstOrNull()
            ?: throw IllegalStateException(
                "Dependencies ${Any::class.java.name} not found in $dependenciesProviderHolder"
            )
        // The cast throws ClassCastException if the first registered dependencies are not
        // HostSelectorDependencies.
        return DaggerHostSelectorComponent(
            hostSelectorDependencies = dependencies as HostSelectorDependencies,
            args = args
        )
    }

    /**
     * Every instance of this fragment uses the same key, the class's toString, for example "class
     * cyvatix.common.devsettings.host.presentation.HostSelectorFragment".
     */
    override val snapshotKey: String
        get() = HostSelectorFragment::class.java.toString()

    companion object
}
