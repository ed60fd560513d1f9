/*
 * View contract through which the airlines screen receives the airlines to show.
 */
package cyvatix.profile.old.screen.airlines.view

import com.hannesdorfmann.mosby.mvp.MvpView
import cyvatix.profile.old.screen.airlines.model.AirlineViewModel

interface AirlinesMvpView : MvpView {
    fun showAirlines(airlineInfoList: List<AirlineViewModel>)
}
