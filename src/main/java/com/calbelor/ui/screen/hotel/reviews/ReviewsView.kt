package com.calbelor.ui.screen.hotel.reviews

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

/**
 * The reviews screen: a pager of the summarized and detailed tabs.
 */
interface ReviewsView : MvpView {

    fun bindTo(model: ReviewsModel)

    /** The tab shown, each time it changes, with what made it change. */
    fun tabsSwitching(): Observable<TabSwitchingState>
}
