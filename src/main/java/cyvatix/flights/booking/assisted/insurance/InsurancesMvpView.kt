/*
 * Defines the contract between the insurance screen and its presenter: the view emits Action
 * events for proceeding, opening an insurance's info link, or toggling a switch with its new
 * value, and renders each State.
 */
package cyvatix.flights.booking.assisted.insurance

import cyvatix.flights.booking.assisted.insurance.model.InsuranceModel
import cyvatix.flights.booking.assisted.insurance.model.InsurancesDataModel
import com.hannesdorfmann.mosby.mvp.MvpView
import io.reactivex.Observable

interface InsurancesMvpView : MvpView {

    sealed class Action {
        object ProceedButtonClicked : Action()
        data class InsuranceInfoLinkClicked(val insurance: InsuranceModel) : Action()
        data class InsuranceSwitchCheckedChanged(val insurance: InsuranceModel, val isChecked: Boolean) : Action()
    }

    data class State(
        val data: InsurancesDataModel
    )

    fun observeActions(): Observable<Action>

    fun bind(state: State)
}
