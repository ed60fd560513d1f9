package com.calbelor.ui.screen.hotel.main.model

import com.calbelor.ui.screen.hotel.Model

/**
 * The hotel screen's error block shown when the full hotel info could not be loaded.
 */
object ErrorModel : Model()
