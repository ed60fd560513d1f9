/*
 * Holds every upsale item; UpsaleView drops the disabled ones itself.
 */
package com.calbelor.ui.screen.hotel.offers.view.upsale

data class UpsaleViewModel(
    val items: List<UpsaleModel>,
)
