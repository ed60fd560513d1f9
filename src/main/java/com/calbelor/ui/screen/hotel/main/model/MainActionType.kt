package com.calbelor.ui.screen.hotel.main.model

/**
 * What the floating main action of the hotel screen does: book the best offer, open the rooms, open
 * the rooms of a partner that books through its own page, or nothing. The presenter names them in
 * capitals.
 */
enum class MainActionType {
    Book, RoomSelect, RequestCustomOffer, None;

    companion object {
        val BOOK = Book
        val ROOM_SELECT = RoomSelect
        val ROOM_SELECT_BOOKING = RequestCustomOffer
        val NONE = None
    }
}
