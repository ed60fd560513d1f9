package com.calbelor.ui.screen.search.map.hotelgroup

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import io.reactivex.Observable

interface HotelGroupContract {

    /**
     * The hotels of one map marker group, as a bottom sheet (phones) or a side panel (tablets).
     */
    interface View : MvpView {
        fun bindTo(model: HotelGroupModel.ViewModel)

        fun observeViewActions(): Observable<HotelGroupModel.ViewAction>

        fun showDeleteFromFavoritesDialog(model: HotelListItemViewModel)
    }
}
