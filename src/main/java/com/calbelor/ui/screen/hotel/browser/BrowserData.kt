/*
 * Describes what the browser screen is showing: a priced offer, a review link or a room selection,
 * each tied to a gate id. Every variant returns its gate name as the title, so callers can read
 * the title without checking the variant.
 */
package com.calbelor.ui.screen.hotel.browser

sealed class BrowserData {
  abstract val gateId: Int
  abstract val title: String

  data class Offer(
    override val gateId: Int,
    val gateName: String,
    val roomId: Int,
    val offerPrice: String,
    val nights: Int,
    val searchTimestamp: Long,
    val expirationTimeOut: Int,
    val source: BrowserSource?
  ) : BrowserData() {
    override val title: String
      get() = gateName
  }

  data class Review(
    override val gateId: Int,
    val gateName: String,
    val link: String
  ) : BrowserData() {
    override val title: String
      get() = gateName
  }

  data class RoomSelect(
    override val gateId: Int,
    val gateName: String,
    val roomId: Int
  ) : BrowserData() {
    override val title: String
      get() = gateName
  }
}
