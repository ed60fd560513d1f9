package com.calbelor.ui.screen.hotel.main.model

/**
 * What the floating main action of the hotel screen does: book the best offer, open the rooms, open
 * the rooms of a partner that books through its own page, or nothing.
 */
enum class MainActionType { BOOK, ROOM_SELECT, ROOM_SELECT_BOOKING, NONE }
