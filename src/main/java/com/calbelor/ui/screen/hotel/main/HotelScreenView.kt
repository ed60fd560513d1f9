/*
 * Contract between the hotel screen's presenter and its view: the presenter pushes a whole screen
 * model through bindTo, sets up and updates the floating main action button, and asks for toasts,
 * dialogs, choosers and a waiting indicator, while observeViewActions hands user actions back to
 * it.
 */
package com.calbelor.ui.screen.hotel.main

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.model.MainActionType
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.sharing.SharingViewModel
import io.reactivex.Observable

/**
 * The hotel screen (HotelFragment).
 */
interface HotelScreenView : MvpView {
    fun bindTo(model: HotelScreenModel)

    /** Every action of the screen and its segments. */
    fun observeViewActions(): Observable<Any>

    fun setupMainActionButton(screenType: MainActionType)

    fun updateMainActionButton(screenType: MainActionType, state: BestOfferModel)

    fun showMainActionButton(doShow: Boolean)

    fun showUnableBookOfferMessage()

    fun showAllOffersLiveMessage()

    fun copyHotelAddressToClipboardAndShowToast(address: String)

    fun showDeleteFromFavoritesDialog(hotelName: String)

    fun showShareChooser(shareViewModel: SharingViewModel)

    /** The system chooser for a plain-text share (title and text of SharingInteractor.share()). */
    fun openSharingDialogChooser(title: String, text: String)

    fun showShareError()

    fun showError(message: String)

    fun showInstantAppInstallPrompt()

    fun showWaiting(doShow: Boolean)

    /**
     * Both progress helpers only forward to showWaiting, so an implementation needs to override
     * showWaiting alone.
     */
    fun showProgress() = showWaiting(true)

    fun hideProgress() = showWaiting(false)
}
