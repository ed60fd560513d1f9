package com.calbelor.ui.screen.hotel.offers.filters

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface OffersFilterContract {

    /**
     * The filters of the hotel's offers; screenActions carries the filter toggles and buttons.
     */
    interface View : MvpView {
        fun bindTo(model: OffersFilterViewModel)

        fun screenActions(): Observable<OffersFilterUiAction>
    }
}
