package com.calbelor.ui.screen.hotel.main.model

/**
 * Which segments the hotel screen shows: the basic ones while the full hotel info loads, all of
 * them once it has loaded, or the basic ones with an error when it failed.
 */
sealed class PhaseModel {
    object BasicContent : PhaseModel()
    object FullContent : PhaseModel()
    object ErrorContent : PhaseModel()
}
