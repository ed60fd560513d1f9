/*
 * Defines the contract between the services screen and its presenter: the presenter pushes all
 * screen data as a State through bind and reads user Actions from observeActions.
 */
package cyvatix.flights.booking.assisted.services

import cyvatix.flights.booking.assisted.services.model.AdditionalServiceModel
import cyvatix.flights.booking.assisted.services.model.ServicesDataModel
import com.hannesdorfmann.mosby.mvp.MvpView
import io.reactivex.Observable

interface ServicesMvpView : MvpView {
    data class State(val data: ServicesDataModel)

    fun bind(state: State)
    fun observeActions(): Observable<Action>

    sealed class Action {
        data class AdditionalServiceSwitchCheckedChanged(
            val additionalService: AdditionalServiceModel,
            val isChecked: Boolean
        ) : Action()

        object ProceedButtonClicked : Action()
    }
}
