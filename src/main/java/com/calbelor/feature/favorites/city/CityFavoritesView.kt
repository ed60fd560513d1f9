package com.calbelor.feature.favorites.city

import cyvatix.common.mvp.MvpView
import com.calbelor.api.model.City
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import io.reactivex.Observable

/**
 * The favorite hotels of one city. Actions of the screen and of the hotel cards arrive on one
 * stream.
 */
interface CityFavoritesView : MvpView {

    fun viewActionsObservable(): Observable<Any>

    fun bindTo(model: ViewModel)

    fun showDeleteFromFavoritesDialog(model: HotelListItemViewModel)

    sealed class ViewModel {
        data class Initial(val city: City) : ViewModel()

        object Empty : ViewModel()

        /** searchParams are those the favorites were saved under, offered for a new search. */
        data class Content(
            val items: List<HotelListItemViewModel>,
            val searchParams: SearchParams?
        ) : ViewModel()
    }

    sealed class ViewAction {
        data class RestartSearchClicked(val searchParams: SearchParams?) : ViewAction()

        data class OnRemoveFromFavoritesConfirm(val model: HotelListItemViewModel) : ViewAction()
    }
}
