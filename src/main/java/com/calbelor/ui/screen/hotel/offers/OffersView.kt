package com.calbelor.ui.screen.hotel.offers

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

/**
 * The rooms list of the hotel screen (OffersFragment).
 */
interface OffersView : MvpView {
    fun bindTo(model: OffersViewModel)
    fun viewActions(): Observable<OffersUiAction>
    fun filtersClicks(): Observable<Unit>
}
