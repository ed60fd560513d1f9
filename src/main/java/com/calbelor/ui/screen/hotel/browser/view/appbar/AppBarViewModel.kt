/*
 * Holds the toolbar title and lock state; data-class equality lets repeated values be skipped.
 */
package com.calbelor.ui.screen.hotel.browser.view.appbar

data class AppBarViewModel(
    val title: String,
    val lock: SecurityLevel
)
