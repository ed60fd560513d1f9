/*
 * Contract between the host selector presenter and its view: the view renders ApiHostViewState and
 * reports user input as a stream of Action values.
 */
package cyvatix.common.devsettings.host.presentation

import cyvatix.common.devsettings.host.domain.model.Host
import cyvatix.common.devsettings.host.presentation.model.ApiHostViewState
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface HostSelectorView : MvpView {

    fun bindState(state: ApiHostViewState)

    fun actions(): Observable<Action>

    sealed class Action {
        data class HostSelect(
            val selectedHost: Host,
        ) : Action()
        // When isSelected is true the presenter also selects newCustomHost after storing it.
        data class CustomHostChange(
            val newCustomHost: Host,
            val isSelected: Boolean,
        ) : Action()
    }
}
