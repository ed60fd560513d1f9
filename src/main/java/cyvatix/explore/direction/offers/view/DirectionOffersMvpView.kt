/*
 * Sets the contract between the direction offers screen and the code that drives it. User input
 * leaves the view as Action values through observeActions(). Lasting content arrives through
 * bind(), while one-off instructions such as the header and the filter dialogs arrive through
 * bindCommands().
 */
package cyvatix.explore.direction.offers.view

import cyvatix.common.mvp.MvpView
import cyvatix.explore.direction.offers.domain.model.OffersDirection
import io.reactivex.Observable
import org.threeten.bp.DayOfWeek

interface DirectionOffersMvpView : MvpView {

    sealed class Action {

        object OnRetryClicked : Action()
        object OnConvenientLayoverInfoClicked : Action()

        object OnDayOfWeekFilterClicked : Action()
        object OnLayoverFilterClicked : Action()

        data class OnDirectionOfferClicked(val offer: OffersDirection) : Action()

        data class OnDaysOfWeekSelected(val days: Set<DayOfWeek>) : Action()
        data class OnLayoverSelected(val isDirect: Boolean, val isConvenient: Boolean) : Action()
    }

    sealed class ViewCommand {

        data class SetHeader(val title: String, val subtitle: String) : ViewCommand()
        data class ShowLayoverSelectionDialog(val isDirect: Boolean, val isConvenient: Boolean) : ViewCommand()
        /**
         * Keeps the currently selected days apart from the days the dialog may offer, so the two
         * sets can differ.
         */
        data class ShowDayOfWeekSelectionDialog(
            val title: String,
            val selectedDays: Set<DayOfWeek>,
            val availableDays: Set<DayOfWeek>,
        ) : ViewCommand()
    }

    fun observeActions(): Observable<Action>

    fun bind(viewState: DirectionOffersViewState)

    fun bindCommands(command: ViewCommand)
}
