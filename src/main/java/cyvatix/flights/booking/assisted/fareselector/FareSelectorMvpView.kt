/*
 * Contract between the fare selector presenter and its view: the presenter pushes a State of fares
 * into bind and reads user intents as Action values from observeActions.
 */
package cyvatix.flights.booking.assisted.fareselector

import cyvatix.flights.booking.assisted.fareselector.model.FareModel

import com.hannesdorfmann.mosby.mvp.MvpView

import io.reactivex.Observable

interface FareSelectorMvpView : MvpView {
  fun bind(state: State)

  fun observeActions(): Observable<Action>

  data class State(
    val fares: List<FareModel>,
  )

  sealed class Action {
    data class FareItemClicked(val fare: FareModel) : Action()

    object BackButtonClicked : Action()
  }
}
