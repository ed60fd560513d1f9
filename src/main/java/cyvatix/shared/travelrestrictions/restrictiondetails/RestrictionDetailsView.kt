/*
 * Defines the contract the presenter uses to receive user actions and push view states.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface RestrictionDetailsView : MvpView {

  sealed class Action

  fun observeActions(): Observable<Action>

  fun render(viewState: RestrictionsDetailsViewState)
}
