/*
 * Flight info screen contract: the presenter hands it the whole list of items to show.
 */
package ru.cyvatix.screen.flightinfo

import cyvatix.common.mvp.MvpView
import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem

interface FlightInfoView : MvpView {
    fun bindViewModel(items: List<FlightInfoViewItem>)
}
