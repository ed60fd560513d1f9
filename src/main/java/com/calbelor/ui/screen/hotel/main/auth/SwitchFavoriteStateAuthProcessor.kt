package com.calbelor.ui.screen.hotel.main.auth

import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor

/**
 * Ties the hotel screen's favorite switching to the app's auth processing; the hotel presenter
 * takes it so both live as long as the screen.
 */
class SwitchFavoriteStateAuthProcessor(
    val authProcessor: AuthProcessor,
    val hotelScreenInteractor: HotelScreenInteractor,
)
