/*
 * Drives a host selector screen. On attach it combines the selected-host and custom-host streams,
 * turns them into host options and then into a view state carrying the title from selectorArgs,
 * and hands that state to the view on the main thread. The state passes through a relay before
 * reaching the view's bindState. View actions go to handleViewAction, which writes the chosen host
 * or the edited custom host back through repositories. Every subscription is registered with
 * untilDetach, so all three end when the view detaches.
 */
package cyvatix.common.devsettings.host.presentation

import cyvatix.common.devsettings.host.domain.HostRepository
import cyvatix.common.devsettings.host.domain.model.Host
import cyvatix.common.devsettings.host.presentation.model.ApiHostViewState
import cyvatix.common.mvp.presenter.BasePresenter
import com.google.android.gms.maps.Projection
import com.jakewharton.rxrelay2.BehaviorRelay
import com.onesignal.SelectHost
import com.yandex.metrica.logger.DefaultHostHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy

internal class HostSelectorPresenter(
    private val selectorArgs: HostSelectorArgs,
    private val selectHost: SelectHost,
    private val updateCustomHost: Projection,
    private val hostOptionsSourceFactory: HostOptionsSourceFactory,
) : BasePresenter<HostSelectorView>() {

    /**
     * BehaviorRelay keeps the latest state and replays it to each new subscriber, so the view
     * subscription at 40 gets a state even if one was produced first.
     */
    private val viewState = BehaviorRelay.create<ApiHostViewState>()

    override fun attachView(view: HostSelectorView) {
        super.attachView(view)

        val selectedHost = (hostOptionsSourceFactory.getSelectedHost.symbol as HostRepository).getSelectedHost()
        val customHost = hostOptionsSourceFactory.getCustomHost.hostRepository.getCustomHost()
        // combineLatest emits nothing until both sources have emitted at least once, then emits
        // again whenever either changes.
        untilDetach(
            Observables.combineLatest(selectedHost, customHost)
                .map(`HostOptionsSourceFactory$create$1`(hostOptionsSourceFactory))
                .map { hostOptions -> ApiHostViewState(selectorArgs.title, hostOptions) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = viewState::accept
                )
        )

        // Subscribes directly without observeOn, so bindState runs on the main thread only because
        // states were moved there before being accepted into the relay.
        untilDetach(
            viewState.subscribeBy(
                onNext = view::bindState
            )
        )

        untilDetach(
            view.actions().subscribeBy(
                onNext = ::handleViewAction
            )
        )
    }

    private fun handleViewAction(action: HostSelectorView.Action) {
        when (action) {
            is HostSelectorView.Action.HostSelect -> {
                val hostRepository = selectHost.hostRepository as HostRepository
                val defaultHostRepository = (selectHost.defaultHostHolder as DefaultHostHolder).hostRepository as HostRepository
                // Selecting the default host is stored as an empty host
                val selectedHost =
                    when (action.selectedHost) {
                        defaultHostRepository.defaultHost -> Host("")
                        else -> action.selectedHost
                    }

                hostRepository.selectHost(selectedHost)
            }
            is HostSelectorView.Action.CustomHostChange -> {
                (updateCustomHost.zzbn as HostRepository).updateCustomHost(action.newCustomHost)
                // The custom host is stored before it is selected, so selection always refers to
                // the updated value; when isSelected is false only the stored custom host changes.
                if (action.isSelected) {
                    updateCustomHost.zzbn.selectHost(action.newCustomHost)
                }
            }
        }
    }
}
