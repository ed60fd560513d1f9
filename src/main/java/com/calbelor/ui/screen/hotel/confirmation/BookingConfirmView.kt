/*
 * Declares the booking confirmation view contract: it binds a view model, exposes user actions as
 * a stream, and shows a network error or currency dialog on request.
 */
package com.calbelor.ui.screen.hotel.confirmation

import cyvatix.common.mvp.MvpView
import com.calbelor.api.model.RoomType
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface BookingConfirmView : MvpView, ItemView<BookingConfirmViewModel> {

    val viewActions: Observable<Action>

    fun showNetworkError()

    fun showChangeCurrencyDialog()

    sealed class Action {
        object OnConfirm : Action()
        object OnMapClick : Action()
        object OnCurrencyChangeClick : Action()
        object OnRetrySearchClick : Action()
        // An empty roomPhotos list makes the presenter open the hotel gallery instead.
        data class OnShowPhotos(
            val roomType: RoomType?,
            val roomPhotos: List<Long>
        ) : Action()
    }
}
