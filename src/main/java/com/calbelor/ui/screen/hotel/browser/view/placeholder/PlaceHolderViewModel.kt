/*
 * Sealed set of placeholder models, so a when over them must handle Offer, Review and RoomSelect;
 * every case carries gateId and gateName.
 */
package com.calbelor.ui.screen.hotel.browser.view.placeholder

sealed class PlaceHolderViewModel {

    data class Offer(val gateName: String, val offerPrice: String, val nights: Int, val gateId: Int) : PlaceHolderViewModel()

    data class Review(val gateId: Int, val gateName: String, val link: String) : PlaceHolderViewModel()

    data class RoomSelect(val gateId: Int, val gateName: String) : PlaceHolderViewModel()

}
